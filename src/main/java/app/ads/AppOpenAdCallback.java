package app.ads;

import com.ralleren.statusdownload.AppOpenManager;

import d.c.b.a.a.k;

/**
 * Full-screen content callback for the app-open ad of AppOpenManager.
 * Tracks whether the ad is showing and loads a new ad once it is dismissed.
 */
public final class AppOpenAdCallback extends k {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.adShowing = false;
        appOpenManager.loadAd();
    }

    @Override
    public void b(d.c.b.a.a.a adError) {
    }

    @Override
    public void c() {
        // This flag is static, so every AppOpenManager instance shares it.
        AppOpenManager.adShowing = true;
    }
}
