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
        require(ConsentManager.canCollectLocation(context))

        val l = value ?: LocationProvider.getLocation(context)
        requireNotNull(l)

        val address = if (reverse) fetchAddress(context, l.latitude, l.longitude) else null

        LocationModel(
            LocationModel.LocationAccuracy(l.accuracy, getAccuracyType(l)),
            address?.adminArea,
            l.altitude,
            l.bearing,
            address?.locality,
            address?.countryCode,
            Date(l.time),
            address?.featureName,
            l.latitude,
            l.longitude,
            address?.postalCode,
            l.provider,
            LocationModel.LocationMotion(getMotionType(l), l.speed),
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
        Geocoder(context, Locale.US).awaitFromLocation(latitude, longitude, 1)?.firstOrNull()
    }.getOrNull()

}
