// Stand-in for the Google Mobile Ads SDK (not served here): the events of a banner or native ad.
package com.google.android.gms.ads

/**
 * Lacks onAdOpened and onAdClosed, unlike the SDK's AdListener.
 */
abstract class AdListener {

    open fun onAdClicked() = Unit

    open fun onAdFailedToLoad(error: LoadAdError) = Unit

    open fun onAdImpression() = Unit

    open fun onAdLoaded() = Unit

}
