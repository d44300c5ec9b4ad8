package com.zenvovel.ads.consent.google

import android.app.Activity
import com.google.android.ump.ConsentInformation.ConsentStatus.REQUIRED
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.consent.google.extensions.UmpConsentExtensions
import com.zenvovel.ads.consent.google.extensions.showAndAwait

/**
 * A collection of utilities to show the Google consent form.
 */
internal object GoogleConsentForm {

    /**
     * Show the privacy options form.
     *
     * @param activity The current activity.
     * @return true if the form was shown and closed successfully.
     */
    suspend fun showPrivacyOptionsForm(activity: Activity) =
        UmpConsentExtensions.showPrivacyOptionsForm(activity)

    /**
     * Show the consent form if required.
     *
     * @param activity The current activity.
     * @return true if the form was shown and closed successfully.
     */
    suspend fun showFormIfRequired(activity: Activity): Boolean {
        // Check if the consent form needs to be shown
        val consentInformation = UmpConsentExtensions.requestConsentInformation(activity)
        if (consentInformation.consentStatus != REQUIRED) return false

        // Load and show consent form (if required)
        return loadAndShowForm(activity)
    }

    /**
     * Show the consent form.
     *
     * @param activity The current activity.
     * @return true if the form was shown and closed successfully.
     */
    suspend fun showConsentForm(activity: Activity) = loadAndShowForm(activity)

    private suspend fun loadAndShowForm(activity: Activity): Boolean = runCatching {
        // Load the consent form
        val formResult = UmpConsentExtensions.loadConsentForm(activity)
        val formError = when (formResult) {
            is UmpConsentExtensions.LoadResult.FormLoadSuccess ->
                formResult.form.showAndAwait(activity)
            is UmpConsentExtensions.LoadResult.FormLoadFailure -> formResult.error
        }
        if (formError != null) {
            ZenvovelLog.d("Could not show consent form: ${formError.message} (${formError.errorCode})")
        }
        require(formError == null)
    }.getOrNull() != null
}
