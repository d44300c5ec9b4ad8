package com.zenvovel.ads.consent.extensions

import android.content.Context
import com.zenvovel.ads.consent.ConsentManager

/**
 * Get the consent data or throw an exception.
 */
fun ConsentManager.requireConsentData(context: Context) = requireNotNull(
    get(context)
)

/**
 * Ensure the consent data collection is enabled.
 */
fun ConsentManager.checkCanCollectData(context: Context) = require(
    canCollectData(context)
)
