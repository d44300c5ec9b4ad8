/*
 * Checks that each of GoogleConsentForm's three show calls returns true on a freshly set-up
 * Robolectric activity. runBlocking lets the test run the suspend calls in order.
 */
package com.zenvovel.ads.consent.google

import android.app.Activity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleConsentFormTest {

    @Test
    fun requiredConsentFormAndPrivacyOptionsAreShownAndClosed() = runBlocking {
        // setup drives the activity through create, start and resume, so each form has a resumed
        // activity to show on.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(GoogleConsentForm.showFormIfRequired(activity))
        assertTrue(GoogleConsentForm.showConsentForm(activity))
        assertTrue(GoogleConsentForm.showPrivacyOptionsForm(activity))
    }

}
