// Stand-in for the Google Mobile Ads SDK (not served here): a blank banner view.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * This ignores the request and shows nothing, while the SDK banner fetches and displays an ad.
     */
    fun loadAd(request: AdRequest) {}
}
