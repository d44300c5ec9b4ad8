/*
 * Builds OkHttp clients that first register the gzip and auth interceptors, then apply an optional
 * caller block to the builder, so caller interceptors run after these two.
 */
package com.zenvovel.ads.okhttp

import com.zenvovel.ads.network.http.AuthInterceptorFactory
import com.zenvovel.ads.network.http.HttpInterceptors
import okhttp3.OkHttpClient

internal object OkHttpClientFactory {

    fun createClient(builder: (OkHttpClient.Builder.() -> Unit)? = null): OkHttpClient {
        val b = OkHttpClient.Builder()
            .addInterceptor(HttpInterceptors.gzip)
            .addInterceptor(AuthInterceptorFactory.create())

        builder?.invoke(b)
        return b.build()
    }

}
