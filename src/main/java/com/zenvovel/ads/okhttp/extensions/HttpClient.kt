/*
 * Awaits a request, passes its body to block and closes the response; any exception yields null.
 */
package com.zenvovel.ads.okhttp.extensions

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

internal suspend fun <T> OkHttpClient.execute(
    request: Request,
    block: ((ResponseBody) -> T)? = null
): T? = runCatching { newCall(request).await().use { it.body()?.let { body -> block?.invoke(body) } } }.getOrNull()
