package com.zenvovel.ads.internal.extensions

import android.net.Uri

internal infix fun Uri.hasScheme(scheme: String) = this.scheme.equals(scheme, ignoreCase = true)

/** Schemes that are never opened outside (the page's own and the SDK's). */
internal fun getIgnoredSchemes() = setOf("about", "data", "javascript", "mraid", "zenvovel")
