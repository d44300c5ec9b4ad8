/*
 * Tests the reflective module extensions isSupported, createModuleSafely and instantiateOrNull.
 * The three concrete test modules each expose a static canParse and the (Context, AdResponse,
 * Listener) constructor. The abstract base modules are used for the failing path, where creation
 * gives null and logs under the ZenvovelAds tag.
 */
package com.zenvovel.ads.modules

import android.content.Context
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.appopen.AppOpenModule
import com.zenvovel.ads.appopen.extensions.*
import com.zenvovel.ads.banner.BannerModule
import com.zenvovel.ads.banner.extensions.*
import com.zenvovel.ads.rewarded.RewardedModule
import com.zenvovel.ads.rewarded.extensions.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

class Banner(c: Context, r: AdResponse, l: Listener) : BannerModule(c, r, l) { companion object { @JvmStatic fun canParse(r: AdResponse) = r.html != null } }
class AppOpen(c: Context, r: AdResponse, l: Listener) : AppOpenModule(c, r, l) { companion object { @JvmStatic fun canParse(r: AdResponse) = r.html != null } }
class Rewarded(c: Context, r: AdResponse, l: Listener) : RewardedModule(c, r, l) { companion object { @JvmStatic fun canParse(r: AdResponse) = r.html != null } }

@RunWith(RobolectricTestRunner::class)
class ModuleCreationTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This response has html, so each test module's canParse accepts it; the empty AdResponse()
     * has none.
     */
    private val ad = AdResponse(html = "<p>")
    /**
     * Listeners with only their default methods, one for each module type.
     */
    private val b = object : BannerModule.Listener {}
    private val a = object : AppOpenModule.Listener {}
    private val r = object : RewardedModule.Listener {}

    @Test
    fun modulesWithCanParseAndTheConstructorAreSupportedAndCreated() {
        assertTrue(Banner::class.isSupported(ad) && AppOpen::class.isSupported(ad) && Rewarded::class.isSupported(ad))
        assertFalse(Banner::class.isSupported(AdResponse()))
        assertTrue(Banner::class.createModuleSafely(app, ad, b) is Banner)
        assertTrue(AppOpen::class.createModuleSafely(app, ad, a) is AppOpen)
        // The rewarded module goes through instantiateOrNull instead of createModuleSafely.
        assertTrue(Rewarded::class.instantiateOrNull(app, ad, r) is Rewarded)
    }

    @Test
    fun abstractModulesWithoutCanParseAreUnsupportedAndGiveNullWithALog() {
        assertFalse(BannerModule::class.isSupported(ad) || AppOpenModule::class.isSupported(ad) || RewardedModule::class.isSupported(ad))
        // The elvis chain yields null only when all three creations give null.
        assertNull(BannerModule::class.createModuleSafely(app, ad, b) ?: AppOpenModule::class.createModuleSafely(app, ad, a)
            ?: RewardedModule::class.instantiateOrNull(app, ad, r))
        // One log entry per failure, in call order, each message naming the module kind before its
        // colon.
        assertEquals(listOf("banner", "app open", "rewarded").map { "Failed to instantiate $it module" },
            ShadowLog.getLogsForTag("ZenvovelAds").map { it.msg.substringBefore(':') })
    }

}
