package com.zenvovel.ads.config.api

import android.content.Context
import com.zenvovel.ads.api.extensions.collectRequestData

internal object ConfigFetcher {

    suspend fun fetchConfig(context: Context): ConfigRequest {
        val req = ConfigRequest()
        req.collectRequestData(context)
        return req
    }

}
