package app.ads;

import android.content.Context;
import android.os.Handler;

import com.ralleren.statusdownload.BaseApplication;

import d.c.b.a.a.a0.a;
import d.c.b.a.a.f_2;
import d.c.b.a.a.k;
import e.h.b.e_2;

/**
 * Full-screen content callback for the interstitial ad.
 * Clears the current ad and loads a new one; after the first callback the cooldown
 * flag is reset and set again 25 seconds later.
 */
public final class InterstitialLoader extends k {

    public final Context context;

    public InterstitialLoader(Context context) {
        this.context = context;
    }

    @Override
    public void a() {
        AdState.interstitialAd = null;
        AdState.isCooldownOver = false;
        Context context = this.context;
        f_2.a builder = new f_2.a();
        f_2 request = new f_2(builder);
        String id = BaseApplication.interstitialId;
        // A null id ends the method with a NullPointerException before any load starts.
        if (id == null) {
            e_2.j("interstitialId");
            throw null;
        }
        a.a(context, id, request, new InterstitialLoadListener());

        new Handler().postDelayed(DelayedAdReset.instance, 25000L);
    }

    @Override
    public void b(d.c.b.a.a.a adError) {
        AdState.interstitialAd = null;
        Context context = this.context;
        f_2.a builder = new f_2.a();
        f_2 request = new f_2(builder);
        String id = BaseApplication.interstitialId;
        if (id == null) {
            e_2.j("interstitialId");
            throw null;
        }
        a.a(context, id, request, new InterstitialLoadListener());
    }

    @Override
    public void c() {
    }
}
