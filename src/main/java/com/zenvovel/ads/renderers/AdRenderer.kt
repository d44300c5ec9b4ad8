/*
 * Runs a subclass's onRender in a main-thread coroutine and turns the outcome into calls on the
 * owner view's listener. Subclasses report through deliverView, deliverError and
 * deliverImpression; deliverView swaps the owner's children for the new view filling it, adds the
 * watermark, then notifies. Exceptions other than cancellation are logged and reported as errors.
 */
package com.zenvovel.ads.renderers

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdException
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.extensions.toUri
import com.zenvovel.ads.renderers.utils.WatermarkRenderer
import com.zenvovel.ads.uri.UriRouter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Renders one [AdResponse] into its [AdRendererView], on the main thread. */
abstract class AdRenderer<T : View>(
    private val ownerView: AdRendererView,
    protected val adResponse: AdResponse
) {

    /* PUBLIC */

    internal fun render(): Job = MainScope().launch {
        try {
            onRender(ownerView.context)
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled render ends without reporting a failure.
            throw e
        } catch (e: Exception) {
            ZenvovelLog.e("Failed to render ad", e)
            // An AdException keeps its own error; anything else becomes NO_FILL.
            deliverError((e as? AdException)?.error ?: AdError.NO_FILL)
        }
    }

    /* PROTECTED */

    protected abstract suspend fun onRender(context: Context)

    protected fun attachClickListener(view: T) {
        // Without a link in the response, a click does nothing.
        view.setOnClickListener { clicked ->
            adResponse.link?.toUri()?.also { UriRouter.handles(clicked.context, it) }
        }
    }

    protected fun deliverError(error: AdError) {
        ownerView.listener?.onAdFailed(error)
    }

    protected fun deliverImpression() {
        ownerView.listener?.onAdImpression()
    }

    protected fun deliverView(view: T) {
        ownerView.removeAllViews()
        ownerView.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        WatermarkRenderer.create(ownerView)
        ownerView.listener?.onAdRendered(view)
    }

}
