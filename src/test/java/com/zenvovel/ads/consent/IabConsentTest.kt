/*
 * Tests how the SDK picks up IAB TCF consent from the default shared preferences, and how
 * ConsentManager answers when there is no consent. The sync starts with ZenvovelAds.initialize,
 * reads IABTCF_TCString then and on later changes, and sends the consent to the shared
 * MockWebServer backend.
 */
package com.zenvovel.ads.consent

import androidx.preference.PreferenceManager
import com.google.gson.JsonParser
import com.zenvovel.ads.TestApp
import com.zenvovel.ads.TestApp.bodyJson
import com.zenvovel.ads.ZenvovelAds
import com.zenvovel.ads.consent.iab.IabConsentSync
import com.zenvovel.ads.consent.models.ConsentSource
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IabConsentTest {

    companion object {
        val backend = TestApp.Backend()
    }

    private val app = TestApp.start(backend.url)

    @Test
    fun syncKeepsTheTcStringAtStartAndOnChangeAndSendsIt() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        val first = TestApp.tcString(listOf(1, 2), listOf(2))
        // Uses commit, not apply, so the string is written before initialize reads it.
        preferences.edit().putString("IABTCF_TCString", first).commit()

        ZenvovelAds.initialize(app)
        // A second start returns false because initialize has already started the sync.
        assertFalse(IabConsentSync.start(app)) // started once

        val consent = ConsentManager.get(app)!!
        assertEquals(first, consent.iabString)
        // Purposes 1 and 2 give "1100000000". Purpose 1 allows data collection, but without
        // special feature 1 location is not allowed.
        assertEquals("1100000000", consent.consent)
        assertEquals(ConsentSource.IAB, consent.source)
        assertTrue(ConsentManager.canCollectData(app))
        assertFalse(ConsentManager.canCollectLocation(app))

        // Requests are taken in order until the /consent one, since other calls such as /config
        // may come first.
        val request = generateSequence { backend.server.takeRequest(5, TimeUnit.SECONDS) }
            .first { it.path == "/consent" }
        val body = JsonParser.parseString(request.bodyJson()).asJsonObject
        assertEquals("test-asset-key", body["assetKey"].asString)
        assertEquals("00000000-0000-0000-0000-000000000000", body["auid"].asString)
        assertEquals(first, body["consent"].asJsonObject["iabString"].asString)

        // A change is kept; an empty string leaves the last consent
        val second = TestApp.tcString(listOf(1), listOf(1, 2))
        preferences.edit().putString("IABTCF_TCString", second).commit()
        // Special feature 1 in the new string allows location as soon as the change is committed.
        assertTrue(ConsentManager.canCollectLocation(app))
        preferences.edit().putString("IABTCF_TCString", "").commit()
        assertEquals(second, ConsentManager.get(app)?.iabString)
    }

    @Test
    fun withoutConsentNothingIsRestrictedAndABrokenStringIsNotKept() {
        // With no stored consent nothing is restricted, and both checks return true.
        assertNull(ConsentManager.get(app))
        assertTrue(ConsentManager.canCollectData(app))
        assertTrue(ConsentManager.canCollectLocation(app))

        // setTcString throws on a string it cannot decode and stores nothing.
        assertTrue(runCatching { ConsentManager.setTcString(app, "not-a-tc-string") }.isFailure)
        assertNull(ConsentManager.get(app))
    }

}
