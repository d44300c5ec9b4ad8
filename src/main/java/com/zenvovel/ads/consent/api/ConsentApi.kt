/*
 * Creates the ConsentService via ApiClient on the first getService call, then reuses it; lazy
 * synchronizes creation.
 */
package com.zenvovel.ads.consent.api

import com.zenvovel.ads.api.ApiClient

internal object ConsentApi {

    private val lazyService = lazy { createService() }

    private fun createService(): ConsentService {
        return ApiClient.createService()
    }

    fun getService(): ConsentService {
        return lazyService.value
    }

}
