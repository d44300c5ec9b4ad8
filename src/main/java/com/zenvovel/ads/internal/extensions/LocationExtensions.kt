package com.zenvovel.ads.internal.extensions

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import com.zenvovel.ads.api.submodels.LocationModel.LocationAccuracy
import com.zenvovel.ads.api.submodels.LocationModel.LocationMotion
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Reverse geocoding: the listener form from API 33, else the blocking call off the main thread. */
internal suspend fun Geocoder.awaitFromLocation(
    latitude: Double,
    longitude: Double,
    maxResults: Int
): List<Address>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // The continuation is resumed exactly once, on either the result or the error.
    suspendCancellableCoroutine { cont ->
        getFromLocation(latitude, longitude, maxResults, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) = cont.resume(addresses)
            // A geocoder error arrives as an IOException, like the blocking call's failure.
            override fun onError(errorMessage: String?) = cont.resumeWithException(IOException(errorMessage))
        })
    }
} else withContext(Dispatchers.IO) {
    // The blocking call may hit the network, hence IO.
    @Suppress("DEPRECATION")
    getFromLocation(latitude, longitude, maxResults)
}

/** The `android.location.Criteria` class of the accuracy radius; null without one. */
internal fun getAccuracyType(location: Location) = when {
    !location.hasAccuracy() -> null
    // An accuracy of 20 m is HIGH. 100 m and 500 m are both MEDIUM, and 501 m is LOW.
    location.accuracy < 100 -> LocationAccuracy.Type.HIGH
    location.accuracy <= 500 -> LocationAccuracy.Type.MEDIUM
    else -> LocationAccuracy.Type.LOW
}

/** Still below 0.5 m/s, on foot below 3 m/s (about 11 km/h), else in a vehicle; null without a speed. */
internal fun getMotionType(location: Location) = when {
    !location.hasSpeed() -> null
    // For example, 1.4 m/s (a walking pace) is ON_FOOT, and 3 m/s exactly is IN_VEHICLE.
    location.speed < 0.5f -> LocationMotion.Type.STILL
    location.speed < 3f -> LocationMotion.Type.ON_FOOT
    else -> LocationMotion.Type.IN_VEHICLE
}
