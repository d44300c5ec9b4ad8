/*
 * Holds an identifier value, its ad-tracking limit flag and its source.
 */
package com.zenvovel.ads.identifier

data class Identifier(
    val id: String,
    val isLimitAdTrackingEnabled: Boolean,
    val type: IdentifierType
)
