/*
 * A location fix sent to the backend. It holds the coordinates, altitude and bearing, the fix time
 * and provider, and address fields named as in android.location.Address, together with how
 * accurate the fix is and how the device was moving.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LocationModel(
    @SerializedName("accuracy") val accuracy: LocationAccuracy,
    @SerializedName("adminArea") val adminArea: String?,
    @SerializedName("altitude") val altitude: Double,
    @SerializedName("bearing") val bearing: Float,
    @SerializedName("city") val city: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("date") val date: Date,
    @SerializedName("featureName") val featureName: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("motion") val motion: LocationMotion,
    @SerializedName("subAdminArea") val subAdminArea: String?,
    @SerializedName("subLocality") val subLocality: String?,
    @SerializedName("subThoroughfare") val subThoroughfare: String?,
    @SerializedName("thoroughfare") val thoroughfare: String?
) {

    /**
     * Keeps the raw accuracy value together with its class; the class is null when none was
     * assigned, while the value is always present.
     */
    data class LocationAccuracy(
        @SerializedName("value") val value: Float,
        @SerializedName("type") val type: Type?
    ) {
        /** The accuracy classes of `android.location.Criteria`: < 100 m, 100–500 m, > 500 m. */
        enum class Type { HIGH, MEDIUM, LOW }
    }

    /**
     * Pairs a movement class with the speed; the class may be null, but the speed is a non-null
     * Float.
     */
    data class LocationMotion(
        @SerializedName("type") val type: Type?,
        @SerializedName("speed") val speed: Float
    ) {
        /**
         * Movement classes; this model does not derive them from speed, whoever builds it picks
         * one.
         */
        enum class Type { STILL, ON_FOOT, IN_VEHICLE }
    }

}
