/*
 * Suspends a coroutine on an enqueued OkHttp call and cancels the call when the coroutine is
 * cancelled.
 */
package com.zenvovel.ads.okhttp.extensions

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

internal suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
    enqueue(ContinuationCallback(cont))
    cont.invokeOnCancellation { cancelQuietly() }
}

/**
 * True unless cancel threw.
 */
internal fun Call.cancelQuietly(): Boolean = runCatching { cancel() }.getOrNull() != null
