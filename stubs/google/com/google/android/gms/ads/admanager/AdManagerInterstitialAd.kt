// Stand-in for the Google Mobile Ads SDK (not served here): an Ad Manager interstitial ad.
package com.google.android.gms.ads.admanager

import android.content.Context
import com.google.android.gms.ads.StandInAdServer

class AdManagerInterstitialAd private constructor() {

    /* COMPANION */

    companion object {

        /**
         * Context and request are ignored here, unlike the SDK.
         */
        fun load(
            context: Context,
            adUnitId: String,
            adRequest: AdManagerAdRequest,
            callback: AdManagerInterstitialAdLoadCallback
        ) = StandInAdServer.load(
            adUnitId,
            onLoaded = { callback.onAdLoaded(AdManagerInterstitialAd()) },
            onFailed = callback::onAdFailedToLoad
        )

    }

}
