/*
 * Holds one snapshot of the ad, container, root view and screen rectangles, converting each lazily
 * with toScreenRect and the stored context.
 */
package com.zenvovel.ads.html.mraid

import android.content.Context
import android.graphics.Rect
import com.zenvovel.ads.internal.extensions.toScreenRect

internal data class MraidScreenMetrics(
    private val context: Context,
    private val adRect: Rect,
    private val containerRect: Rect?,
    private val rootViewRect: Rect?,
    private val screenRect: Rect?,
) {

    /* PUBLIC */

    val adRectOnScreen by lazy { adRect.toScreenRect(context) }
    /**
     * Null inputs stay null; only the ad rectangle is always present.
     */
    val containerRectOnScreen by lazy { containerRect?.toScreenRect(context) }
    val rootViewRectOnScreen by lazy { rootViewRect?.toScreenRect(context) }
    val screenRectOnScreen by lazy { screenRect?.toScreenRect(context) }

}
