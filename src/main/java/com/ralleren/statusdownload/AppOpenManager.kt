package com.ralleren.statusdownload

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.AppOpenAdCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps an app-open ad loaded and shows it when the app comes to the front, that is when the first
 * of its activities starts, unless an ad is already showing.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {

    companion object {
        /** Shared by every manager; AppOpenAdCallback sets and clears it. */
        @JvmField
        var adShowing = false

        // Google's sample app-open unit, which serves test ads only.
        private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"
    }

    @JvmField
    var appOpenAd: AppOpenAd? = null
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    fun loadAd() {
        AppOpenAd.load(application, AD_UNIT_ID, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }
            })
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        val ad = appOpenAd
        if (startedActivities == 1 && !adShowing && ad != null) {
            ad.setFullScreenContentCallback(AppOpenAdCallback(this))
            ad.show(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
