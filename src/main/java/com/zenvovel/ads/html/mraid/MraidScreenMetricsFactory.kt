/*
 * Builds an MraidScreenMetrics snapshot from the web view, its parent, its root or content view
 * and the display size, each measured as an on-screen rectangle at call time.
 */
package com.zenvovel.ads.html.mraid

import android.graphics.Rect
import android.view.View
import com.zenvovel.ads.device.DimensionsProvider
import com.zenvovel.ads.internal.extensions.findContentView
import com.zenvovel.ads.internal.extensions.findRootView

internal object MraidScreenMetricsFactory {

    /* PUBLIC */

    /**
     * Create a new `MraidScreenMetrics` snapshot for the given [webView].
     */
    fun createScreenMetrics(webView: MraidWebView): MraidScreenMetrics {
        val context = webView.context
        val dimensions = DimensionsProvider.getDimensions(context)
        // The screen rectangle starts at the origin and is null when no dimensions are available.
        val screenRect = dimensions?.let { Rect(0, 0, it.width, it.height) }

        // getLocationOnScreen fills x and y; a 300x250 view at (20, 100) gives Rect(20, 100, 320,
        // 350).
        val adRect = IntArray(2).apply { webView.getLocationOnScreen(this) }
            .let { (x, y) -> Rect(x, y, x + webView.width, y + webView.height) }

        val containerRect = (webView.parent as? View)?.let {
            val (x, y) = IntArray(2).apply(it::getLocationOnScreen)
            Rect(x, y, x + it.width, y + it.height)
        }

        // Falls back to the content view when no root view is found.
        val rootViewRect = (webView.findRootView() ?: webView.findContentView())?.let {
            val (x, y) = IntArray(2).apply(it::getLocationOnScreen)
            Rect(x, y, x + it.width, y + it.height)
        }

        return MraidScreenMetrics(context, adRect, containerRect, rootViewRect, screenRect)
    }

}
