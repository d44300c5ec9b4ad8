/*
 * Suspends until one Ad Manager banner view finishes loading, wrapping the outcome in LoadResult.
 * The view is built lazily on first use and reused for every later load on this loader; on failure
 * it is destroyed before the error is returned.
 */
package com.zenvovel.ads.google.loaders

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class BannerAdLoader(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest,
    private val adSize: AdSize
) : AdLoader<AdManagerAdView>(
    context = context,
    format = "banner",
    adUnitId = adUnitId,
    adRequest = adRequest
) {

    /* PROPERTIES */

    private val adViewLazy = lazy { createAdView() }
    /**
     * Every access returns the same view instance, so each call to load replaces the listener set
     * by the previous one.
     */
    private val adView get() = adViewLazy.value

    /* PRIVATE */

    private fun createAdView() = AdManagerAdView(context).apply {
        adUnitId = this@BannerAdLoader.adUnitId
        setAdSize(this@BannerAdLoader.adSize)
    }

    /* PUBLIC */

    override suspend fun load(): LoadResult<AdManagerAdView> = suspendCancellableCoroutine { cont ->
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // Ignores callbacks that arrive after cancellation or an earlier resume, since
                // resuming twice would throw.
                if (!cont.isActive) return
                adView.destroy()
                cont.resume(LoadResult.Failure(error))
            }

            override fun onAdLoaded() {
                if (cont.isActive) cont.resume(LoadResult.Success(adView))
            }
        }

        // Runs only after the listener is attached, so neither callback can be missed.
        adView.loadAd(adRequest)
    }
}
