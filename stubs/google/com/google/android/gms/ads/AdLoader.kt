// Stand-in for the Google Mobile Ads SDK (not served here): loads native ads.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {

    fun loadAd(adRequest: AdManagerAdRequest) = StandInAdServer.load(
        adUnitId,
        onLoaded = { nativeAdListener?.onNativeAdLoaded(NativeAd()) },
        onFailed = { adListener?.onAdFailedToLoad(it) }
    )

    /* BUILDER */

    class Builder(context: Context, private val adUnitId: String) {

        private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdListener = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        // The options are dropped in this stub, unlike the Google Mobile Ads SDK, where they
        // configure the native ads the loader requests.
        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(adUnitId, nativeAdListener, adListener)

    }

}
