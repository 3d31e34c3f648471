package app.ads;

import d.c.b.a.a.a0.a;

/**
 * Static interstitial ad state shared across the app.
 */
public final class AdState {

    /**
     * Null until InterstitialLoadListener stores a loaded ad.
     */
    public static a interstitialAd;
    /**
     * Starts false. InterstitialLoader clears it and DelayedAdReset sets it.
     */
    public static boolean isCooldownOver;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(e.h.b.c_2 marker) {
        }
    }
}
