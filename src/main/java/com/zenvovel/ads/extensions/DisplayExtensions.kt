/*
 * Display density scale and dpi, read from the context's resource metrics.
 */
package com.zenvovel.ads.extensions

import android.content.Context

internal fun Context.getDensity(): Float = resources.displayMetrics.density

internal fun Context.getDpi(): Int = resources.displayMetrics.densityDpi
