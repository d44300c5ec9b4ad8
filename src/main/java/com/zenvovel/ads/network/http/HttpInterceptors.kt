/*
 * An OkHttp interceptor swaps each request body for a wrapper that gzips the original as it is
 * written, so the compressed body is never held in memory first.
 */
package com.zenvovel.ads.network.http

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.Okio

internal object HttpInterceptors {

    /**
     * Compresses the body of each request with gzip.
     */
    val gzip = Interceptor { chain ->
        val request = chain.request()
        val body = request.body()
        // A request that already has a Content-Encoding is sent as is, so its body is not encoded
        // twice.
        if (body == null || request.header("Content-Encoding") != null)
            return@Interceptor chain.proceed(request)

        chain.proceed(
            request.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(request.method(), GzipRequestBody(body))
                .build()
        )
    }

    /* PRIVATE */

    private class GzipRequestBody(private val body: RequestBody) : RequestBody() {

        override fun contentType(): MediaType? = body.contentType()

        /**
         * -1 means unknown length, since the compressed size exists only after writing.
         */
        override fun contentLength() = -1L

        override fun writeTo(sink: BufferedSink) {
            Okio.buffer(GzipSink(sink)).use { body.writeTo(it) }
        }

    }

}
