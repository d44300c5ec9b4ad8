package com.zenvovel.ads.network.http

import com.zenvovel.ads.SdkConfig
import okhttp3.Interceptor

internal object AuthInterceptorFactory {

    /**
     * Sends the app key of the app (see [SdkConfig]) with every request to the backend.
     */
    fun create() = Interceptor { chain ->
        val config = SdkConfig.requireInstance()
        val request = chain.request()
        val toBackend = config.baseUrl?.let { request.url().toString().startsWith(it) } == true
        chain.proceed(
            if (!toBackend || config.appKey == null) request
            else request.newBuilder().header("Authorization", "Bearer ${config.appKey}").build()
        )
    }

}
