/*
 * Loads one app-open ad as a suspending call by bridging the SDK's callback into a LoadResult. The
 * coroutine resumes with Success when the ad loads, or with Failure carrying the SDK error.
 */
package com.zenvovel.ads.google.loaders

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AppOpenAdLoader(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest
) : AdLoader<AppOpenAd>(
    context = context,
    format = "app-open",
    adUnitId = adUnitId,
    adRequest = adRequest
) {

    /* PUBLIC */

    override suspend fun load(): LoadResult<AppOpenAd> = suspendCancellableCoroutine { cont ->
        val callback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                cont.resume(LoadResult.Failure(error))
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                cont.resume(LoadResult.Success(ad))
            }
        }

        // The load starts only after the callback exists, and the coroutine stays suspended until
        // one of the callback's two methods fires.
        AppOpenAd.load(context, adUnitId, adRequest, callback)
    }
}
