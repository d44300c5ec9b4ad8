/*
 * Posts a config request, built from the context, to the backend's config endpoint and returns the
 * Config from the response.
 */
package com.zenvovel.ads.config

import android.content.Context
import com.zenvovel.ads.api.ApiClient
import com.zenvovel.ads.config.api.ConfigRequestFactory
import com.zenvovel.ads.config.api.ConfigService
import com.zenvovel.ads.config.models.Config
import com.zenvovel.ads.okhttp.extensions.requireData

/**
 * The config of the backend.
 */
internal object RemoteConfigSource {

    /**
     * Created lazily on the first fetch, so ApiClient is not used until then.
     */
    private val service by lazy { ApiClient.createService<ConfigService>() }

    /**
     * A new request body is built on every call.
     */
    suspend fun fetch(context: Context): Config =
        service.postConfig(ConfigRequestFactory.createConfigRequest(context)).requireData()

}
