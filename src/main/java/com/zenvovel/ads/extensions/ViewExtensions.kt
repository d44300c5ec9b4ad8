/*
 * Helpers for converting dp to pixels and for detaching a view from its parent.
 */
package com.zenvovel.ads.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel, e.g. 50 dp at density 2.75 gives 137.5, which rounds to 138.
 */
internal fun Context.dipsToIntPixels(dips: Int): Int =
    (dips * getDensity()).roundToInt()

/**
 * Does nothing when the view has no ViewGroup parent.
 */
internal fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
