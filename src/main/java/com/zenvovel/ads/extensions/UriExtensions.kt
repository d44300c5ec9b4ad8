package com.zenvovel.ads.extensions

import android.net.Uri

/** The [Uri] of this string, null when it is blank. */
internal fun String.toUri(): Uri? = takeIf { it.isNotBlank() }?.let(Uri::parse)
