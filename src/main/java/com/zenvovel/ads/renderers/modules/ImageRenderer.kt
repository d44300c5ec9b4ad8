/*
 * Renders an image ad: it reads the image URL from the response, builds a FIT_CENTER ImageView,
 * loads the image into it, then attaches the click listener, delivers the view and reports the
 * impression, in that order. canRender lets callers check for the IMAGE format statically.
 */
package com.zenvovel.ads.renderers.modules

import android.content.Context
import android.widget.ImageView
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdException
import com.zenvovel.ads.AdFormat
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.image.ImageLoader
import com.zenvovel.ads.renderers.AdRenderer
import com.zenvovel.ads.renderers.AdRendererView

class ImageRenderer(
    ownerView: AdRendererView,
    adResponse: AdResponse) :
    AdRenderer<ImageView>(ownerView, adResponse) {

    companion object {
        @JvmStatic
        fun canRender(response: AdResponse) = response.hasFormat(AdFormat.IMAGE)
    }

    override suspend fun onRender(context: Context) {
        val url = adResponse.getImageUrl()
            ?: return deliverError(AdError.NO_FILL)
        val view = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // A failed load throws NO_FILL instead of delivering an error, so nothing is delivered for
        // this render.
        if (!ImageLoader.load(view, url))
            throw AdException(AdError.NO_FILL)
        attachClickListener(view)
        deliverView(view)
        deliverImpression()
    }

}
