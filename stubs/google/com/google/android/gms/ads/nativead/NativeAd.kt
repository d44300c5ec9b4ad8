// Stand-in for the Google Mobile Ads SDK (not served here): a native ad (it has no assets).
package com.google.android.gms.ads.nativead

class NativeAd internal constructor() {

    /* LISTENER */

    fun interface OnNativeAdLoadedListener {

        fun onNativeAdLoaded(ad: NativeAd)

    }

}
