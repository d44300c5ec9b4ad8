/*
 * Wraps the SDK's callback-based interstitial load in a suspending function that returns a
 * LoadResult. It uses the context, ad unit and request passed up to the AdLoader base.
 */
package com.zenvovel.ads.google.loaders

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class InterstitialAdLoader(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest
) : AdLoader<AdManagerInterstitialAd>(
    context = context,
    format = "interstitial",
    adUnitId = adUnitId,
    adRequest = adRequest
) {

    /* PUBLIC */

    override suspend fun load(): LoadResult<AdManagerInterstitialAd> = suspendCancellableCoroutine { cont ->
        val callback = object : AdManagerInterstitialAdLoadCallback() {
            // A failed load resumes with a Failure wrapping the SDK's LoadAdError, so callers
            // branch on the result type rather than catching an exception.
            override fun onAdFailedToLoad(error: LoadAdError) {
                cont.resume(LoadResult.Failure(error))
            }

            override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                cont.resume(LoadResult.Success(ad))
            }
        }

        // Starts the load; the coroutine completes only through the callback.
        AdManagerInterstitialAd.load(context, adUnitId, adRequest, callback)
    }
}
