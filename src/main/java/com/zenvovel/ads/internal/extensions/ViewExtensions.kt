package com.zenvovel.ads.internal.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import com.zenvovel.ads.extensions.getDensity
import kotlin.math.roundToInt

/** The content view of the Activity the view belongs to, if its context is one. */
internal fun View.findRootView(): View? =
    (context as? Activity)?.findViewById(android.R.id.content)

/** The content view of the view's window, else the window's topmost view. */
internal fun View.findContentView(): View? =
    rootView.let { it.findViewById<View>(android.R.id.content) ?: it }

/** True when the view is shown in a visible window and part of it is on screen. */
internal fun isViewable(view: View) =
    view.isShown && view.windowVisibility == View.VISIBLE && view.getGlobalVisibleRect(Rect())

/** This rect (px) in dips. */
internal fun Rect.toScreenRect(context: Context): Rect {
    val density = context.getDensity()
    fun Int.toDips() = (this / density).roundToInt()

    val left = left.toDips()
    val top = top.toDips()
    return Rect(left, top, left + width().toDips(), top + height().toDips())
}
