/*
 * Tests the ad result cache DAO and the isExpired extension. Entries are keyed by ad unit id:
 * inserting a second entry for the same unit replaces the first, and a unit with no entry reads as
 * null.
 */
package com.zenvovel.ads.database

import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdResult
import com.zenvovel.ads.TestApp
import com.zenvovel.ads.database.extensions.isExpired
import com.zenvovel.ads.database.models.AdResultCache
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdResultCacheTest {

    private val dao = AdDatabase.getInstance(TestApp.start()).adResultCacheDao()

    @Test
    fun cachesResultsByAdUnitAndReplacesThem() = runBlocking(Dispatchers.IO) {
        val old = AdResultCache("unit-1", AdResult(listOf(AdResponse(html = "<b>old</b>"))), Date(0))
        val other = AdResultCache("unit-2", AdResult(listOf(AdResponse(url = "https://example.com/ad"))))
        // Two units are inserted in one call; the second one must remain untouched by the later
        // replacement.
        dao.insert(old, other)
        // This entry has the same ad unit id as old, so the insert must replace it instead of
        // adding a row.
        val new = old.copy(adResult = AdResult(listOf(AdResponse(html = "<b>new</b>"))), date = Date())
        dao.insert(new)

        assertEquals(new, dao.getByAdUnitId("unit-1"))
        assertEquals(other, dao.getByAdUnitId("unit-2"))
        assertNull(dao.getByAdUnitId("unit-3"))
    }

    @Test
    fun expiresAfterTheMaxTime() {
        // The entry is thirty minutes old: it has reached a 30-minute limit but is still within
        // one hour.
        val cache = AdResultCache("unit", AdResult(), Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30)))
        assertTrue(cache.isExpired(30, TimeUnit.MINUTES))
        assertFalse(cache.isExpired(1, TimeUnit.HOURS))
    }

}
