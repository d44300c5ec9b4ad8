/*
 * Adds a non-clickable, non-focusable watermark image to the bottom-start corner of a renderer
 * view, scaled to that view's size. create builds the renderer and attaches it at once. The box
 * size comes from two paddings, each the larger of a fixed dp minimum and a share of the shortest
 * side.
 */
package com.zenvovel.ads.renderers.utils

import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.zenvovel.ads.core.R
import com.zenvovel.ads.device.Dimensions
import com.zenvovel.ads.device.DimensionsProvider
import com.zenvovel.ads.extensions.dipsToIntPixels
import com.zenvovel.ads.extensions.removeFromParent
import com.zenvovel.ads.renderers.AdRendererView
import kotlin.math.max
import kotlin.math.roundToInt

internal class WatermarkRenderer(adRendererView: AdRendererView) {

    // Nested classes

    companion object {
        fun create(adRendererView: AdRendererView): WatermarkRenderer {
            return WatermarkRenderer(adRendererView).apply { attach() }
        }
    }

    // Properties

    private val renderer = adRendererView

    private val context get() = renderer.context
    /**
     * Falls back from render size to view size to device dimensions, and finally to zero, in which
     * case only the dp minimums apply.
     */
    private val size: Dimensions get() = renderer.renderSize
        ?: renderer.size
        ?: DimensionsProvider.getDimensions(context)
        ?: Dimensions(0, 0)

    private val smallPadding by lazy { context.dipsToIntPixels(4) }
    private val largePadding by lazy { context.dipsToIntPixels(16) }

    /**
     * Computed on every read, unlike the lazy dp values. Example at density 2 with a shortest side
     * of 1000 px: max(8, 30) = 30.
     */
    private val padding
        get() = max(smallPadding, relativeSmallPadding)
    private val relativeSmallPadding
        get() = (size.shortestWidth * 0.03).roundToInt()
    private val relativeLargePadding
        get() = (size.shortestWidth * 0.06).roundToInt()
    /**
     * Same example: max(32, 60) = 60.
     */
    private val paddingSize
        get() = max(largePadding, relativeLargePadding)

    private val watermarkView by lazy {
        AppCompatImageView(context).apply {
            isClickable = false
            isFocusable = false
            setImageResource(R.drawable.zenvovel_watermark)
        }
    }

    // Methods

    fun attach() {
        // Detaches any earlier placement first, so calling attach again re-adds the same view
        // instead of adding it to a second parent.
        watermarkView.removeFromParent()

        // Read once because the getter recomputes from the current size, and setPadding and
        // viewSize must agree. In the example, viewSize = 30 * 2 + 60 = 120 px.
        val padding = this.padding
        val viewSize = (padding * 2) + paddingSize
        watermarkView.setPadding(padding, padding, padding, padding)

        renderer.addView(watermarkView, FrameLayout
            .LayoutParams(viewSize, viewSize, Gravity.BOTTOM or Gravity.START))
    }

}
