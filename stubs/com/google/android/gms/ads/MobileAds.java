// Stand-in for the Google Mobile Ads SDK, which is not here (see README). It serves no ads: every load
// is answered "no fill" (code 3) on the main thread, as on a device without the ad service. Only a
// test's own call to setFillForTests(true) makes loads answer with an ad, which shows nothing and is
// closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    static final int ERROR_CODE_NO_FILL = 3;
    private static boolean fill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus status = new AdapterStatus() {
            public String getDescription() {
                return "stand-in, serves no ads";
            }

            public int getLatency() {
                return 0;
            }
        };
        post(() -> listener.onInitializationComplete(
                () -> Collections.singletonMap(MobileAds.class.getName(), status)));
    }

    /** Stand-in only: for tests of the loaded-ad branches. */
    public static void setFillForTests(boolean fillLoads) {
        fill = fillLoads;
    }

    /** Stand-in only: answers a load of an ad of the given format with the ad, or with "no fill". */
    public static <AdT> void answer(String format, AdLoadCallback<AdT> callback, AdT ad) {
        post(() -> {
            if (fill) {
                Log.i("Ads", format + " ad loaded");
                callback.onAdLoaded(ad);
            } else {
                Log.i("Ads", format + " ad failed to load : " + ERROR_CODE_NO_FILL);
                callback.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    /** Stand-in only: shows a full-screen ad; nothing is drawn and the ad is closed at once. */
    public static void show(String format, FullScreenContentCallback callback) {
        Log.i("Ads", format + " ad shown");
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
