/*
 * Tests the request EventSender.send builds for an event, by parsing the request's JSON. With a
 * context, the request carries the event, the extras and the shared request data, such as the
 * asset key and the app section. With a null context it holds only the event.
 */
package com.zenvovel.ads.events

import android.location.Location
import com.google.gson.JsonParser
import com.zenvovel.ads.TestApp
import com.zenvovel.ads.events.api.EventSender
import com.zenvovel.ads.events.api.models.Event
import com.zenvovel.ads.internal.extensions.toJson
import com.zenvovel.ads.models.Extras
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Context
import android.location.LocationManager
import android.Manifest

@RunWith(RobolectricTestRunner::class)
class EventSenderTest {

    private val app = TestApp.start()

    @Test
    fun eventRequestCarriesTheEventItsExtrasAndTheDataButNoLocation() {
        // A granted permission and a simulated GPS fix make a location available, so its absence
        // from the body shows that event requests leave location out.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.0 })
        // The extras mix value types, and both the string and the number must reach the JSON with
        // their types intact.
        val extras = Extras().apply { put("placement", "home"); put("count", 2) }

        val json = runBlocking { EventSender.send(app, Event("click"), extras) }.toJson()
        val body = JsonParser.parseString(json).asJsonObject

        assertEquals("click", body["event"].asJsonObject["name"].asString)
        assertEquals("home", body["extras"].asJsonObject["placement"].asString)
        assertEquals(2, body["extras"].asJsonObject["count"].asInt)
        assertEquals("test-asset-key", body["assetKey"].asString)
        assertTrue(body.has("app"))
        assertFalse(body.has("location"))

        // Without a context: the event alone
        val bare = JsonParser.parseString(runBlocking { EventSender.send(null, Event("close"), null) }.toJson())
        // The key set is exactly {event}: a null context and null extras add no other field.
        assertEquals(setOf("event"), bare.asJsonObject.keySet())
    }

}
