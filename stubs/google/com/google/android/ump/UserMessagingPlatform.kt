// Stand-in for Google UMP, the User Messaging Platform (not served here): its consent information and forms answer
// as a device where consent is required; a form loads, is shown and is dismissed at once (no UI, no network).
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {

    fun getConsentInformation(context: Context) = ConsentInformation()

    /**
     * Calls success before returning; the failure listener is never called.
     */
    fun loadConsentForm(
        context: Context,
        successListener: OnConsentFormLoadSuccessListener,
        failureListener: OnConsentFormLoadFailureListener
    ) = successListener.onConsentFormLoadSuccess(ConsentForm())

    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        ConsentForm().show(activity, listener)

    /* LISTENERS */

    fun interface OnConsentFormLoadSuccessListener {

        fun onConsentFormLoadSuccess(consentForm: ConsentForm)

    }

    fun interface OnConsentFormLoadFailureListener {

        fun onConsentFormLoadFailure(formError: FormError)

    }

}
