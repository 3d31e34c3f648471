package app.ads;

import d.c.b.a.a.a0.a;
import d.c.b.a.a.a0.b_2;
import d.c.b.a.a.l;
import e.h.b.e_2;

/**
 * Load callback for the interstitial ad.
 * Stores the loaded ad on success and clears it on failure.
 */
public final class InterstitialLoadListener extends b_2 {

    @Override
    public void a(l adError) {
        e_2.e(adError, "adError");
        AdState.interstitialAd = null;
    }

    @Override
    public void b(Object loadedAd) {
        a interstitialAd = (a) loadedAd;
        e_2.e(interstitialAd, "interstitialAd");
        AdState.interstitialAd = interstitialAd;
    }
}
