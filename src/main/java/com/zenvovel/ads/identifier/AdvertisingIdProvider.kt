package com.zenvovel.ads.identifier

import android.content.Context

internal object AdvertisingIdProvider {

    private const val ZERO_ID = "00000000-0000-0000-0000-000000000000"

    /**
     * The advertising identifier, or the zero id when there's none or the user limits ad tracking.
     */
    suspend fun get(context: Context) = IdentifierManager.fetch(context)
        ?.takeUnless { it.isLimitAdTrackingEnabled }?.id ?: ZERO_ID

}
