/*
 * Creates an empty ConfigRequest, lets the suspending collectRequestData extension fill it from
 * the context, then returns it.
 */
package com.zenvovel.ads.config.api

import android.content.Context
import com.zenvovel.ads.api.extensions.collectRequestData

internal object ConfigRequestFactory {

    suspend fun createConfigRequest(context: Context): ConfigRequest {
        val req = ConfigRequest()
        req.collectRequestData(context)
        return req
    }

}
