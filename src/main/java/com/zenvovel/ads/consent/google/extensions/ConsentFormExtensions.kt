/*
 * Turns the callback-based consent form show call into a suspending call that returns the form's
 * error, or null.
 */
package com.zenvovel.ads.consent.google.extensions

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resumes with whatever the show callback reports; no cancellation handler is registered, so
 * cancelling only stops waiting.
 */
suspend fun ConsentForm.showAndAwait(activity: Activity): FormError? = suspendCancellableCoroutine { cont ->
    show(activity, cont::resume)
}
