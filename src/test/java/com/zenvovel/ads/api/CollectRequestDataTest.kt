/*
 * Tests collectRequestData, which fills an ApiRequest from the device and a given location:
 * installed apps, cell info, location, mediation adapters and the other sections, all gated by the
 * stored TCF consent. Each test starts the test app and installs fake packages through the
 * Robolectric package manager. Where needed it also grants permissions and sets telephony cell
 * info, then calls collect, which blocks on the suspend call.
 */
package com.zenvovel.ads.api

import android.Manifest
import android.content.Context
import android.location.Location
import android.telephony.TelephonyManager
import com.zenvovel.ads.TestApp
import com.zenvovel.ads.api.extensions.collectRequestData
import com.zenvovel.ads.api.requests.ApiRequest
import com.zenvovel.ads.consent.ConsentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoGsmBuilder
import org.robolectric.shadows.CellInfoLteBuilder

@RunWith(RobolectricTestRunner::class)
class CollectRequestDataTest {

    private val app = TestApp.start()

    /**
     * A fixed location passed to collectRequestData; the assertions compare its latitude with the
     * request's.
     */
    private val location = Location("gps").apply {
        latitude = 48.85
        longitude = 2.35
        accuracy = 20f
        time = 1_000
    }

    private fun collect() = runBlocking { ApiRequest().also { it.collectRequestData(app, location) } }

    @Test
    fun fillsEverySectionOfTheRequest() {
        TestApp.installApp(app, "com.example.one")
        TestApp.installApp(app, "com.example.two")
        // The fine location and phone state permissions let the location and cellular sections be
        // filled.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Two registered cells, an LTE cell with cell id 4242 followed by a GSM cell. The request
        // should therefore hold two entries, with the LTE one first.
        telephony.setAllCellInfo(listOf(
            CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(4242).build()).build(),
            CellInfoGsmBuilder.newBuilder().setRegistered(true).build()
        ))

        val request = collect()

        assertEquals("test-asset-key", request.assetKey)
        assertNotNull(request.localId)
        assertEquals(app.packageName, request.app?.bundle)
        // The expected names include the test app's own package, and each packageHash equals its
        // package name in this setup. Sorting removes any dependence on install order.
        assertEquals(
            listOf("com.example.one", "com.example.two", app.packageName),
            request.apps?.map { it.packageHash }?.sorted()
        )
        assertEquals(2, request.cellular?.cellInfo?.size)
        assertEquals(4242L, request.cellular?.cellInfo?.first()?.identity?.cellId)
        assertEquals(48.85, request.location!!.latitude, 0.0)
        // The google adapter is the only mediation adapter expected.
        assertEquals(listOf("google"), request.mediation?.adapters?.map { it.id })
        // The remaining sections are only checked for presence.
        listOf(request.battery, request.device, request.google, request.network, request.user).forEach(::assertNotNull)
    }

    @Test
    fun consentGatesDataAndLocation() {
        TestApp.installApp(app, "com.example.one")

        // Purpose 1 and device scanning, no precise geolocation: data but no location
        ConsentManager.setTcString(app, TestApp.tcString(listOf(1), listOf(2)))
        // Purposes [1] give the ten-character consent "1000000000", where character n is 1 when
        // purpose n was consented. Purpose 1 lets the apps be collected (com.example.one plus the
        // app itself). Special feature 1 is absent, so no location is collected.
        collect().let {
            assertEquals(2, it.apps?.size)
            assertNull(it.location)
            assertEquals("1000000000", it.consent?.consent)
        }

        // Precise geolocation without purpose 1: neither
        ConsentManager.setTcString(app, TestApp.tcString(listOf(2, 3), listOf(1)))
        // Purposes 2 and 3 give "0110000000". Special feature 1 is set, yet both apps and location
        // are null, so purpose 1 gates both.
        collect().let {
            assertNull(it.apps)
            assertNull(it.location)
            assertEquals("0110000000", it.consent?.consent)
        }
    }

}
