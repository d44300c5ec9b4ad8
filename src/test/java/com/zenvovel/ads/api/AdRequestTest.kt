/*
 * Tests the ad request that RequestFactory.createAdRequest builds. It checks which identifier the
 * request carries under different settings, that the local id stays the same across calls, and
 * that a missing asset key fails. Each test starts TestApp, which sets the asset key these
 * assertions expect.
 */
package com.zenvovel.ads.api

import android.provider.Settings
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.TestApp
import com.zenvovel.ads.api.factories.RequestFactory
import com.zenvovel.ads.identifier.IdentifierType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRequestTest {

    private val app = TestApp.start()

    @Test
    fun buildsTheRequestWithTheAssetKeyAStableLocalIdAndTheAdvertisingId() {
        // An advertising_id in Settings.Secure with limit_ad_tracking 0 is the setup this test
        // pairs with the AMAZON identifier type asserted below.
        Settings.Secure.putString(app.contentResolver, "advertising_id", "6c0e7d1a-2f4b-4c7e-9a51-0b8f3d2e1a77")
        Settings.Secure.putInt(app.contentResolver, "limit_ad_tracking", 0)

        val first = runBlocking { RequestFactory.createAdRequest(app) }
        val second = runBlocking { RequestFactory.createAdRequest(app) }

        assertEquals("test-asset-key", first.assetKey)
        assertNotNull(first.localId)
        // Two builds in the same process must reuse one local id, not generate a new one each
        // time.
        assertEquals(first.localId, second.localId)
        assertEquals("6c0e7d1a-2f4b-4c7e-9a51-0b8f3d2e1a77", first.identifier)
        assertEquals(IdentifierType.AMAZON, first.identifierType)
    }

    @Test
    fun childDirectedAppsWithoutAdvertisingIdUseTheAppSetId() {
        AdSettings.setChildDirected(app, true)

        // Without an advertising id, the App Set id arrives through a callback on the main looper.
        // That is why this call runs through awaitOnMainLooper and not runBlocking.
        val request = TestApp.awaitOnMainLooper { RequestFactory.createAdRequest(app) }

        assertEquals(IdentifierType.GOOGLE_APP_SET, request.identifierType)
        assertNotNull(request.identifier)
    }

    @Test
    fun aMissingAssetKeyIsAnError() {
        // With a null asset key, createAdRequest must throw IllegalArgumentException instead of
        // returning a request.
        AdSettings.setAssetKey(app, null)
        assertThrows(IllegalArgumentException::class.java) { runBlocking { RequestFactory.createAdRequest(app) } }
    }

}
