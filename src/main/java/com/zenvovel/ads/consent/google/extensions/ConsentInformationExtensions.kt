package com.zenvovel.ads.consent.google.extensions

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Consent request parameters.
 */
private val defaultParameters = ConsentRequestParameters.Builder().build()

/**
 * Update the consent information.
 *
 * @param params The consent request parameters. Will use a default configuration if not provided.
 */
suspend fun ConsentInformation.requestConsentInfoUpdate(
    activity: Activity,
    params: ConsentRequestParameters = defaultParameters
): FormError? = suspendCancellableCoroutine { cont ->
    requestConsentInfoUpdate(activity, params, {
        // Success resumes with null, so callers read a null result as a completed update and a
        // non-null FormError as a failed request, without any exception thrown.
        cont.resume(null)
    }, { error ->
        cont.resume(error)
    })
}
