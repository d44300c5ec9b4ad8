package com.zenvovel.ads.mediation

import android.content.Context
import com.zenvovel.ads.mediation.models.NetworkConfig

/**
 * An ad network that the SDK mediates.
 */
internal interface MediationAdapter {

    val id: String

    val networkVersion: String?

    val version: String

    /**
     * Loads the network with its config.
     */
    suspend fun initialize(context: Context, config: NetworkConfig)

}
