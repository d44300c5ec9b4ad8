/*
 * Builds a consent request by pairing the given asset key and consent data with two device
 * identifiers looked up from the context.
 */
package com.zenvovel.ads.consent.factories

import android.content.Context
import com.zenvovel.ads.consent.api.ConsentRequest
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.identifier.AdvertisingIdProvider
import com.zenvovel.ads.identifier.IdentifierManager

internal object ConsentFactory {

    /**
     * Suspends while the identifiers are fetched; udid is null when the identifier manager finds
     * nothing.
     */
    suspend fun createConsentRequest(
        context: Context,
        assetKey: String,
        consent: ConsentData
    ) = ConsentRequest(
        udid = IdentifierManager.fetch(context)?.id,
        assetKey = assetKey,
        consent = consent,
        auid = AdvertisingIdProvider.get(context)
    )

}
