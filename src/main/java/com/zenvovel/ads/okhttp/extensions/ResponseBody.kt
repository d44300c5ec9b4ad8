package com.zenvovel.ads.okhttp.extensions

import com.zenvovel.ads.okio.ByteCountSink
import okhttp3.ResponseBody

/** Counts the number of bytes of a [ResponseBody]. */
internal inline fun ResponseBody.countBytes(): Long = source().readAll(ByteCountSink())
