// Stand-in for Google UMP, the User Messaging Platform (not served here): a consent form that has no UI:
// showing it dismisses it at once, without error.
package com.google.android.ump

import android.app.Activity

class ConsentForm internal constructor() {

    fun show(activity: Activity, listener: OnConsentFormDismissedListener) = listener.onConsentFormDismissed(null)

    /* LISTENER */

    fun interface OnConsentFormDismissedListener {

        fun onConsentFormDismissed(formError: FormError?)

    }

}
