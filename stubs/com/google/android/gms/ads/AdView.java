// Stand-in for the Google Mobile Ads SDK, which is not here (see README): a banner that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answer("banner", new AdLoadCallback<AdView>() {
        }, this);
    }
}
