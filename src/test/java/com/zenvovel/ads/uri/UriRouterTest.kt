/*
 * Checks UriRouter.handles: intent, web and store links return true and start one activity each,
 * taken in order with nextStartedActivity; links with no scheme, ignored or unknown schemes, or a
 * broken intent give false and start nothing.
 */
package com.zenvovel.ads.uri

import android.content.Intent
import android.net.Uri
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UriRouterTest {

    private val app = RuntimeEnvironment.getApplication()
    private fun open(uri: String) = UriRouter.handles(app, Uri.parse(uri))

    @Test
    fun opensIntentWebAndStoreLinks() {
        val links = listOf("https://a.example/", "market://details?id=x")
        val started = (listOf("intent://s/#Intent;scheme=z;package=p;component=a/.B;end") + links)
            .map { assertTrue(open(it)); shadowOf(app).nextStartedActivity }
        assertEquals(listOf("z://s/") + links, started.map { it.dataString })
        assertEquals(listOf("p", null, null), started.map { it.`package` })
        // The intent link's component is dropped and the BROWSABLE category is added, while its
        // package is kept.
        assertTrue(started[0].component == null && started[0].hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun noSchemeIgnoredSchemesUnknownOrBrokenLinksGiveFalse() {
        // The link itself is the assertion message, so a failing case names itself.
        listOf("//a.example/x", "javascript:alert(1)", "about:blank", "tel:1", "intent:#Intent;package=a")
            .forEach { assertFalse(it, open(it)) }
        assertNull(shadowOf(app).nextStartedActivity)
    }

}
