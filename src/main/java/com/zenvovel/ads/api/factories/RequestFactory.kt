package com.zenvovel.ads.api.factories

import android.content.Context
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.api.requests.AdRequest
import com.zenvovel.ads.identifier.IdentifierManager
import com.zenvovel.ads.identifier.LocalIdProvider

object RequestFactory {

    /**
     * Creates a new [AdRequest] and fills it with the data collected from the device.
     */
    suspend fun createAdRequest(context: Context): AdRequest {
        val request = AdRequest()
        collectRequestData(request, context)
        return request
    }

    /**
     * Fills the given request with the asset key and the device identifiers.
     */
    suspend fun collectRequestData(request: AdRequest, context: Context) {
        val identifier = IdentifierManager.fetch(context)

        request.assetKey = AdSettings.requireAssetKey(context)
        request.localId = LocalIdProvider.getId(context)
        request.identifier = identifier?.id
        request.identifierType = identifier?.type
    }

}
