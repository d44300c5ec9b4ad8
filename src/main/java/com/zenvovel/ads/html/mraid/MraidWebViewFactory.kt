/*
 * Builds an MraidWebView on the application context. Fullscreen ad types get INTERSTITIAL
 * placement, and everything else gets INLINE, including a null type.
 */
package com.zenvovel.ads.html.mraid

import android.content.Context
import com.zenvovel.ads.AdResponse

internal object MraidWebViewFactory {

    fun createView(context: Context, adResponse: AdResponse) =
        MraidWebView(
            context.applicationContext,
            (if (adResponse.type?.isFullscreen == true) {
                MraidPlacementType.INTERSTITIAL
            } else {
                MraidPlacementType.INLINE
            })
        )

}
