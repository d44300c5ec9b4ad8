/*
 * Retrofit suspending call that POSTs a ConsentRequest body to the relative consent path and
 * returns an ApiResponse typed with Void.
 */
package com.zenvovel.ads.consent.api

import com.zenvovel.ads.api.models.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ConsentService {

    @POST("consent")
    suspend fun postConsent(@Body request: ConsentRequest): ApiResponse<Void>

}
