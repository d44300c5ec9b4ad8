package com.zenvovel.ads.renderers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.device.Dimensions
import com.zenvovel.ads.renderers.modules.ImageRenderer
import kotlinx.coroutines.Job

/** Shows an [AdResponse]; the [listener] gets the rendered view, the error or the impression. */
open class AdRendererView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onAdRendered(view: View)
        fun onAdFailed(error: AdError)
        fun onAdImpression()
    }

    var listener: Listener? = null

    /** The size (px) the ad is rendered at, when the owner sets one. */
    var renderSize: Dimensions? = null

    /** The laid-out size (px), null before layout. */
    val size: Dimensions?
        get() = if (width > 0 && height > 0) Dimensions(width, height) else null

    private var renderJob: Job? = null

    /* PUBLIC */

    fun render(adResponse: AdResponse) {
        renderJob?.cancel()

        if (!ImageRenderer.canRender(adResponse)) {
            listener?.onAdFailed(AdError.NO_FILL)
            return
        }

        renderJob = ImageRenderer(this, adResponse).render()
    }

}
