package com.zenvovel.ads.identifier.modules

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import com.zenvovel.ads.identifier.Identifier
import com.zenvovel.ads.identifier.IdentifierType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Provides the Amazon Advertising ID.
 */
internal object AmazonIdentifierModule : IdentifierModule() {

    /** Gets the Amazon Advertising ID. */
    private fun ContentResolver.readAdvertisingId() =
        Settings.Secure.getString(this, "advertising_id")

    /** Gets the limit ad tracking setting. */
    private fun ContentResolver.readLimitAdTracking() =
        Settings.Secure.getInt(this, "limit_ad_tracking", -1)

    /**
     * Gets an identifier.
     *
     * @param context The context to use.
     * @return The identifier.
     */
    override suspend fun fetchIdentifier(context: Context): Identifier =
        withContext(Dispatchers.IO) {
            val contentResolver = context.contentResolver
            val id = contentResolver.readAdvertisingId()
            val isLat = contentResolver.readLimitAdTracking()
            require(!id.isNullOrEmpty() && isLat != -1)
            Identifier(
                id = id,
                isLimitAdTrackingEnabled = isLat != 0,
                type = IdentifierType.AMAZON
            )
        }

}
