/*
 * Fetches the App Set ID from Google Play services and wraps it as a GOOGLE_APP_SET identifier
 * whose limit-ad-tracking flag is always false.
 */
package com.zenvovel.ads.identifier.modules

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.identifier.Identifier
import com.zenvovel.ads.identifier.IdentifierType
import com.zenvovel.ads.utils.IdValidator
import kotlinx.coroutines.tasks.await

/**
 * Provides the app set identifier (App Set ID).
 */
internal object AppSetIdentifierModule : IdentifierModule() {

    /**
     * Each failed require throws IllegalArgumentException, so the caller gets an exception instead
     * of an identifier for non-child-directed apps or an empty or rejected ID.
     */
    override suspend fun fetchIdentifier(context: Context): Identifier {
        // App Set ID is only used in child-directed apps
        require(AdSettings.isChildDirected(context))

        val client = AppSet.getClient(context)
        // await suspends until the Play services task completes and rethrows its failure.
        val info = client.appSetIdInfo.await()
        val id = info.id

        require(id.isNotEmpty() && IdValidator.isValid(id))

        return Identifier(
            id = id,
            isLimitAdTrackingEnabled = false,
            type = IdentifierType.GOOGLE_APP_SET
        )
    }

}
