/*
 * Keeps one Retrofit instance, built on first use, and creates typed services from it.
 */
package com.zenvovel.ads.api

import com.zenvovel.ads.SdkConfig
import com.zenvovel.ads.okhttp.OkHttpClientFactory
import com.zenvovel.ads.utils.GsonHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services of the backend whose base URL the app gives (see [SdkConfig]).
 */
internal object ApiClient {

    /**
     * Built on first access, so SdkConfig must already be loaded with a base URL; otherwise the
     * initializer throws, and lazy retries it on the next access.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(requireNotNull(SdkConfig.requireInstance().baseUrl) { "Missing backend base URL" })
            .client(OkHttpClientFactory.createClient())
            .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson))
            .build()
    }

    /**
     * Reified, so the type argument supplies the interface class to Retrofit.create.
     */
    inline fun <reified T> createService(): T = retrofit.create(T::class.java)

}
