// Stand-in for the Google Mobile Ads SDK (not served here): a rewarded ad.
package com.google.android.gms.ads.rewarded

import android.content.Context
import com.google.android.gms.ads.StandInAdServer
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class RewardedAd private constructor() {

    /* COMPANION */

    companion object {

        /**
         * Context and request are ignored here, unlike the SDK.
         */
        fun load(context: Context, adUnitId: String, adRequest: AdManagerAdRequest, callback: RewardedAdLoadCallback) =
            StandInAdServer.load(
                adUnitId,
                onLoaded = { callback.onAdLoaded(RewardedAd()) },
                onFailed = callback::onAdFailedToLoad
            )

    }

}
