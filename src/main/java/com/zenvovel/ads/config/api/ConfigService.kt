/*
 * Retrofit interface that suspends while posting a ConfigRequest body to the config path.
 */
package com.zenvovel.ads.config.api

import com.zenvovel.ads.api.models.ApiResponse
import com.zenvovel.ads.config.models.Config
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ConfigService {

    @POST("config")
    suspend fun postConfig(@Body request: ConfigRequest): ApiResponse<Config>

}
