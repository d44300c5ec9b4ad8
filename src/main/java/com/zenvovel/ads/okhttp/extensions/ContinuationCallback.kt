/*
 * Bridges OkHttp's enqueue callback to a suspended coroutine, resuming it with either the response
 * or the I/O failure.
 */
package com.zenvovel.ads.okhttp.extensions

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ContinuationCallback(
    private val continuation: CancellableContinuation<Response>
) : Callback {

    /**
     * If the coroutine is cancelled before it resumes, the lambda closes the response so its
     * connection is released.
     */
    override fun onResponse(call: Call, response: Response) = continuation.resume(response) { _, value, _ -> value.close() }

    override fun onFailure(call: Call, e: IOException) {
        // A cancelled coroutine has already ended, so its follow-up failure is dropped.
        if (!continuation.isCancelled) continuation.resumeWithException(e)
    }

}
