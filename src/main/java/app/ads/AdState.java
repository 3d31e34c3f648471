/*
 * Holds the interstitial ad and a cooldown flag as static fields shared app-wide; the companion
 * holds no state.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Static interstitial ad state shared across the app.
 */
public final class AdState {

    public static InterstitialAd interstitialAd;
    /**
     * Set false when an interstitial is dismissed and true again by DelayedAdReset.
     */
    public static boolean isCooldownOver;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
