// Stand-in for the Google Mobile Ads SDK (not served here): an app open ad.
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StandInAdServer
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AppOpenAd private constructor() {

    /* LOAD CALLBACK */

    abstract class AppOpenAdLoadCallback {

        open fun onAdFailedToLoad(error: LoadAdError) = Unit

        open fun onAdLoaded(ad: AppOpenAd) = Unit

    }

    /* COMPANION */

    companion object {

        /**
         * Context and request are ignored in this stub; the SDK sends the request.
         */
        fun load(context: Context, adUnitId: String, adRequest: AdManagerAdRequest, callback: AppOpenAdLoadCallback) =
            StandInAdServer.load(
                adUnitId,
                onLoaded = { callback.onAdLoaded(AppOpenAd()) },
                onFailed = callback::onAdFailedToLoad
            )

    }

}
