/*
 * Tests SDK start-up and the config fetch against a local MockWebServer backend, whose config
 * answer each test sets. The backend lives in the companion object so that all tests share one
 * server, and TestApp points the SDK's base URL at it. ageCache back-dates the stored config
 * timestamp, so the fetch's cache freshness rules can be driven without waiting.
 */
package com.zenvovel.ads.config

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.zenvovel.ads.AdContentRating
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.TestApp
import com.zenvovel.ads.TestApp.bodyJson
import com.zenvovel.ads.ZenvovelAds
import com.zenvovel.ads.common.PreferencesProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartAndConfigTest {

    companion object {
        /**
         * There is one server for the class, so its request count accumulates across tests; this
         * is why the cache test compares against a snapshot.
         */
        val backend = TestApp.Backend()
    }

    private val app = TestApp.start(backend.url)

    /**
     * Moves configTime the given number of hours into the past and leaves the cached config itself
     * untouched.
     */
    private fun ageCache(hours: Long) = PreferencesProvider.edit(app) {
        putLong("configTime", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours))
    }

    @Test
    fun startFetchesTheConfigAndLoadsItsNetworks() {
        // The id other than google is kept in the cached config, as the assertion below checks.
        backend.config = """{"networks":[{"id":"google"},{"id":"unknown"}],"requiresConsent":true}"""
        AdSettings.setChildDirected(app, true)
        AdSettings.setMaxAdContentRating(app, AdContentRating.PG)

        TestApp.awaitOnMainLooper { ZenvovelAds.initialize(app).join() } // the App Set id comes on the main looper

        // takeRequest waits up to five seconds and returns null on timeout, which the !! turns
        // into a test failure.
        val request = backend.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/config", request.path)
        assertEquals("Bearer test-app-key", request.getHeader("Authorization"))
        // The body is gzipped JSON; a substring check on the decoded text is enough for the asset
        // key.
        assertTrue(request.bodyJson().contains("\"assetKey\":\"test-asset-key\""))
        assertEquals(listOf("google", "unknown"), ConfigFetcher.getCachedConfig(app)?.networks?.map { it.id })
        // Start-up must have applied the child-directed and rating settings to the Mobile Ads
        // request configuration.
        val configuration = MobileAds.getRequestConfiguration()
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE, configuration.tagForChildDirectedTreatment)
        assertEquals("PG", configuration.maxAdContentRating)
    }

    @Test
    fun freshCacheServesWithinTwoHoursThenTheBackendThenTheExpiredCache() = runBlocking {
        backend.config = """{"requiresConsent":false}"""
        assertEquals(false, ConfigFetcher.fetch(app)?.requiresConsent)
        // A snapshot of the request count, so that a later fetch can be shown to make no call.
        val calls = backend.server.requestCount

        // Fresh (1 h): no call
        ageCache(1)
        backend.config = """{"requiresConsent":true}"""
        // An hour-old cache is fresh, so the first config (false) still comes back even though the
        // backend now answers true.
        assertEquals(false, ConfigFetcher.fetch(app)?.requiresConsent)
        assertEquals(calls, backend.server.requestCount)

        // Expired (2 h): the backend's, saved
        ageCache(2)
        // At two hours the cache counts as expired, so fetch calls the backend, returns true and
        // stores it.
        assertEquals(true, ConfigFetcher.fetch(app)?.requiresConsent)
        assertEquals(true, ConfigFetcher.getCachedConfig(app)?.requiresConsent)

        // Expired and a failing backend: the expired cache
        ageCache(3)
        backend.config = null
        // Once the cache is three hours old, getCachedConfig returns null. The backend answers
        // 500, yet fetch still returns the expired entry.
        assertNull(ConfigFetcher.getCachedConfig(app))
        assertEquals(true, ConfigFetcher.fetch(app)?.requiresConsent)
    }

}
