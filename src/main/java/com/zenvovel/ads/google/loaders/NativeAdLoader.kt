/*
 * Loads a native ad for a GoogleNativeAd wrapper through the SDK's AdLoader builder, suspending
 * until the ad arrives or fails. The wrapper supplies the context and the optional native options.
 * The same listener that reports load errors also forwards click and impression events to the
 * wrapper.
 */
package com.zenvovel.ads.google.loaders

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader as GmsAdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.zenvovel.ads.natives.GoogleNativeAd
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NativeAdLoader(
    private val nativeAd: GoogleNativeAd,
    adUnitId: String,
    adRequest: AdManagerAdRequest
) : AdLoader<NativeAd>(
    context = nativeAd.context,
    format = "native",
    adUnitId = adUnitId,
    adRequest = adRequest
) {

    /* PUBLIC */

    override suspend fun load(): LoadResult<NativeAd> = suspendCancellableCoroutine { cont ->
        val loaderBuilder = GmsAdLoader.Builder(context, adUnitId)

        val listener = object : NativeAd.OnNativeAdLoadedListener {
            override fun onNativeAdLoaded(ad: NativeAd) {
                cont.resume(LoadResult.Success(ad))
            }
        }

        loaderBuilder.forNativeAd(listener)

        val adListener = object : AdListener() {
            // Clicks and impressions happen after the load has completed, so they go to the
            // wrapper rather than to the continuation.
            override fun onAdClicked() {
                this@NativeAdLoader.nativeAd.onClicked()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                cont.resume(LoadResult.Failure(error))
            }

            override fun onAdImpression() {
                this@NativeAdLoader.nativeAd.onImpression()
            }
        }

        loaderBuilder.withAdListener(adListener)

        // Options are applied only when the wrapper provides them; otherwise the builder's
        // defaults stand.
        nativeAd.nativeAdOptions?.let {
            loaderBuilder.withNativeAdOptions(it)
        }

        loaderBuilder.build().loadAd(adRequest)
    }
}
