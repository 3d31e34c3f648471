package com.ralleren.statusdownload

import android.app.Application

class BaseApplication : Application() {

    companion object {
        lateinit var interstitialId: String
    }

    override fun onCreate() {
        super.onCreate()
        // Google's sample interstitial unit, which serves test ads only.
        interstitialId = "ca-app-pub-3940256099942544/1033173712"
        AppOpenManager(this)
    }
}
