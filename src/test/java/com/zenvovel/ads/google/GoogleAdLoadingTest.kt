/*
 * Tests the Google Mobile Ads side of the SDK. It loads each ad format against a sample ad unit
 * and a blank one, checks the Ad Manager request built from GoogleParams, and checks the request
 * configuration taken from AdSettings. Loads run through awaitOnMainLooper because their callbacks
 * arrive on the main looper.
 */
package com.zenvovel.ads.google

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.RequestConfiguration.Companion.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
import com.google.android.gms.ads.RequestConfiguration.Companion.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
import com.zenvovel.ads.AdContentRating
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.TestApp
import com.zenvovel.ads.google.factories.AdManagerRequestFactory
import com.zenvovel.ads.google.factories.RequestConfigurationFactory
import com.zenvovel.ads.google.loaders.*
import com.zenvovel.ads.google.models.GoogleParams
import com.zenvovel.ads.natives.GoogleNativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleAdLoadingTest {

    private val app = TestApp.start()

    @Test
    fun loadersGiveTheAdForAnAdUnitIdAndFailForABlankOne() {
        val request = AdManagerRequestFactory.buildRequest(app)
        // An anonymous subclass gives NativeAdLoader a concrete native ad whose callbacks do
        // nothing.
        val native = object : GoogleNativeAd(app, null) {
            override fun onClicked() = Unit
            override fun onImpression() = Unit
        }
        // Each factory builds a fresh loader for an ad unit id, so one list covers all five
        // formats with the same pair of checks.
        listOf<(String) -> AdLoader<*>>(
            { AppOpenAdLoader(app, it, request) },
            { BannerAdLoader(app, it, request, AdSize(320, 50)) },
            { InterstitialAdLoader(app, it, request) },
            { NativeAdLoader(native, it, request) },
            { RewardedAdLoader(app, it, request) }
        ).forEach { loader ->
            assertTrue(TestApp.awaitOnMainLooper { loader("/6499/example").load() } is LoadResult.Success)
            // A blank ad unit id must give a Failure with error code 1, not a Success.
            val failure = TestApp.awaitOnMainLooper { loader(" ").load() } as LoadResult.Failure
            assertEquals(1, failure.error.code)
        }
    }

    @Test
    fun aRefreshedBannerLeavesTheFinishedLoadAlone() {
        // Loads a banner, then fires onAdLoaded again as a refresh would; the test passes as long
        // as that second call does not throw.
        val loader = BannerAdLoader(app, "/6499/example", AdManagerRequestFactory.buildRequest(app), AdSize(320, 50))
        val banner = (TestApp.awaitOnMainLooper { loader.load() } as LoadResult.Success).ad
        banner.adListener!!.onAdLoaded()
    }

    @Test
    fun requestCarriesTheTargetingThatHasAValueAndTheAgent() {
        // The key with a null value must be left out of the custom targeting, not stored as null.
        val request = AdManagerRequestFactory.buildRequest(app, GoogleParams(mapOf("genre" to "news", "none" to null)))
        assertEquals("news", request.customTargeting.getString("genre"))
        assertFalse(request.customTargeting.containsKey("none"))
        assertEquals("Zenvovel", request.requestAgent)
    }

    @Test
    fun configurationFollowsTheAdSettings() {
        // Built before this test changes any AdSettings, so it shows the defaults.
        val default = RequestConfigurationFactory.buildConfiguration(app)
        assertEquals(TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED, default.tagForChildDirectedTreatment)
        assertNull(default.maxAdContentRating)

        // Setting both values in AdSettings is enough, since the factory reads them on each build.
        AdSettings.setChildDirected(app, true)
        AdSettings.setMaxAdContentRating(app, AdContentRating.PG)
        val configuration = RequestConfigurationFactory.buildConfiguration(app)
        assertEquals(TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE, configuration.tagForChildDirectedTreatment)
        assertEquals("PG", configuration.maxAdContentRating)
    }

}
