// Stand-in for the Google Mobile Ads SDK (not served here): the result of an interstitial ad load.
package com.google.android.gms.ads.admanager

import com.google.android.gms.ads.LoadAdError

abstract class AdManagerInterstitialAdLoadCallback {

    open fun onAdFailedToLoad(error: LoadAdError) = Unit

    open fun onAdLoaded(ad: AdManagerInterstitialAd) = Unit

}
