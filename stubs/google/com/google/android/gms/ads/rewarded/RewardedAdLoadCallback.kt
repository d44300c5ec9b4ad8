// Stand-in for the Google Mobile Ads SDK (not served here): the result of a rewarded ad load.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

abstract class RewardedAdLoadCallback {

    open fun onAdFailedToLoad(error: LoadAdError) = Unit

    open fun onAdLoaded(ad: RewardedAd) = Unit

}
