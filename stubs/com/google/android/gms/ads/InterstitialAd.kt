// Stand-in for the Google Mobile Ads SDK (not served here): every request is filled with a blank
// ad, and show() displays nothing; the ad closes once the main thread is next idle, as a real one
// closes after show() returns.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        // The stub is marked loaded at once, while the SDK loads ads asynchronously.
        isLoaded = true
    }

    fun show() {
        isLoaded = false
        Handler(Looper.getMainLooper()).post { adListener?.onAdClosed() }
    }
}
