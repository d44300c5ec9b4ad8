// Stand-in for the Google Mobile Ads SDK (not served here): an Ad Manager banner view (it shows nothing).
package com.google.android.gms.ads.admanager

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.StandInAdServer

class AdManagerAdView(context: Context) : FrameLayout(context) {

    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var size: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(adRequest: AdManagerAdRequest) = StandInAdServer.load(
        adUnitId,
        onLoaded = { adListener?.onAdLoaded() },
        onFailed = { adListener?.onAdFailedToLoad(it) }
    )

    /** The stand-in holds nothing to release. */
    fun destroy() = Unit

}
