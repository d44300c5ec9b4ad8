/*
 * Finds the newest last known location among enabled providers, or null when neither location
 * permission is held or no location service exists.
 */
package com.zenvovel.ads.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

internal object LocationProvider {

    /** The newest last known location of the providers the app may read; null without a location permission. */
    @SuppressLint("MissingPermission")
    fun getLocation(context: Context): Location? {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null

        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // A provider that throws or has no fix drops out; fixes with times 1000 and 2500 give the
        // 2500 one, and no fixes at all give null.
        return manager.getProviders(true)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
    }

}
