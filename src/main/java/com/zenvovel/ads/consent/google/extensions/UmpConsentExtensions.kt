/*
 * Wraps callback-based User Messaging Platform consent calls as suspend functions, so callers can
 * get consent information and load or show consent forms without writing listeners. A form load
 * reports its outcome through a sealed result rather than by throwing.
 */
package com.zenvovel.ads.consent.google.extensions

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal object UmpConsentExtensions {

    /**
     * Request the consent information.
     */
    suspend fun requestConsentInformation(activity: Activity): ConsentInformation {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(activity)
        return consentInformation
    }

    /**
     * Show the privacy options form.
     *
     * @return true if the form was shown and closed successfully.
     */
    suspend fun showPrivacyOptionsForm(activity: Activity) = suspendCancellableCoroutine<Boolean> { cont ->
        UserMessagingPlatform.showPrivacyOptionsForm(activity) {
            // The dismissal listener gets a FormError, or null when the form closed without error,
            // so null becomes true.
            cont.resume(it == null)
        }
    }

    /**
     * Load the consent form.
     */
    suspend fun loadConsentForm(context: Context): LoadResult = suspendCancellableCoroutine { cont ->
        UserMessagingPlatform.loadConsentForm(context, { form ->
            cont.resume(LoadResult.FormLoadSuccess(form))
        }, { error ->
            cont.resume(LoadResult.FormLoadFailure(error))
        })
    }

    /**
     * Callers branch on this to get either the loaded form or the load error, whichever listener
     * resumed the coroutine.
     */
    sealed class LoadResult {
        class FormLoadSuccess(val form: ConsentForm) : LoadResult()
        class FormLoadFailure(val error: FormError) : LoadResult()
    }

}
