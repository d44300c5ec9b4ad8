// Stand-in for Google UMP, the User Messaging Platform (not served here): the consent information of a device
// where consent is required; its update always succeeds.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {

    val consentStatus get() = ConsentStatus.REQUIRED

    /**
     * Succeeds before returning and ignores params; UMP answers only after a request.
     */
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        successListener: OnConsentInfoUpdateSuccessListener,
        failureListener: OnConsentInfoUpdateFailureListener
    ) = successListener.onConsentInfoUpdateSuccess()

    /* CONSENT STATUS */

    object ConsentStatus {

        const val REQUIRED = 2

    }

    /* LISTENERS */

    fun interface OnConsentInfoUpdateSuccessListener {

        fun onConsentInfoUpdateSuccess()

    }

    fun interface OnConsentInfoUpdateFailureListener {

        fun onConsentInfoUpdateFailure(formError: FormError)

    }

}
