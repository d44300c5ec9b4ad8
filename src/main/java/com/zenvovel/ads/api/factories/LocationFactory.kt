/*
 * Builds a LocationModel from a device location, optionally enriched with a reverse-geocoded
 * address. getLocationInfo checks location consent and takes the given Location or, if none is
 * given, asks LocationProvider. It calls fetchAddress only when reverse is true. Failures inside
 * either method are caught by runCatching and returned as null.
 */
package com.zenvovel.ads.api.factories

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.zenvovel.ads.api.submodels.LocationModel
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.internal.extensions.awaitFromLocation
import com.zenvovel.ads.internal.extensions.getAccuracyType
import com.zenvovel.ads.internal.extensions.getMotionType
import com.zenvovel.ads.location.LocationProvider
import java.util.Date
import java.util.Locale

internal object LocationFactory {

    suspend fun getLocationInfo(
        context: Context,
        value: Location?,
        reverse: Boolean
    ): LocationModel? = runCatching {
        // require throws when consent is denied, and runCatching turns that into a null result
        // instead of a crash.
        require(ConsentManager.canCollectLocation(context))

        val location = value ?: LocationProvider.getLocation(context)
        requireNotNull(location)

        // When reverse is false, every address-derived field in the model is left null.
        val address = if (reverse) fetchAddress(context, location.latitude, location.longitude) else null

        LocationModel(
            LocationModel.LocationAccuracy(location.accuracy, getAccuracyType(location)),
            address?.adminArea,
            location.altitude,
            location.bearing,
            address?.locality,
            address?.countryCode,
            Date(location.time),
            address?.featureName,
            location.latitude,
            location.longitude,
            address?.postalCode,
            location.provider,
            LocationModel.LocationMotion(getMotionType(location), location.speed),
            address?.subAdminArea,
            address?.subLocality,
            address?.subThoroughfare,
            address?.thoroughfare
        )
    }.getOrNull()

    private suspend fun fetchAddress(
        context: Context,
        latitude: Double,
        longitude: Double
    ): Address? = runCatching {
        // Requests at most one match, with place names in the US locale; an empty result list
        // yields null.
        Geocoder(context, Locale.US).awaitFromLocation(latitude, longitude, 1)?.firstOrNull()
    }.getOrNull()

}
