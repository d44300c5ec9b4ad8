/*
 * Loads a rewarded ad as a suspending call: load starts the SDK request and suspends until the
 * private callback resumes the coroutine with a success holding the ad or a failure holding the
 * load error.
 */
package com.zenvovel.ads.google.loaders

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardedAdLoader(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest,
) : AdLoader<RewardedAd>(context, "rewarded", adUnitId, adRequest) {

    /* PUBLIC */

    override suspend fun load(): LoadResult<RewardedAd> =
        suspendCancellableCoroutine {
            // The callback holds the continuation, so the coroutine stays suspended until one of
            // its two methods runs.
            RewardedAd.load(context, adUnitId, adRequest, LoadCallback(it))
        }

    /* LOAD CALLBACK */

    private class LoadCallback(
        private val continuation: Continuation<LoadResult<RewardedAd>>,
    ) : RewardedAdLoadCallback() {

        /* OVERRIDDEN */

        override fun onAdFailedToLoad(error: LoadAdError) {
            // The error is returned as a value, not thrown, so callers branch on the result.
            continuation.resume(LoadResult.Failure(error))
        }

        override fun onAdLoaded(ad: RewardedAd) {
            continuation.resume(LoadResult.Success(ad))
        }

    }

}
