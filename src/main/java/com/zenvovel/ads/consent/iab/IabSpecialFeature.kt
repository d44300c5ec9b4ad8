/*
 * Pairs each IAB special feature with its numeric identifier.
 */
package com.zenvovel.ads.consent.iab

internal enum class IabSpecialFeature(val id: Int) {
    PRECISE_GEOLOCATION(1),
    SCAN_DEVICE_CHARACTERISTICS(2)
}
