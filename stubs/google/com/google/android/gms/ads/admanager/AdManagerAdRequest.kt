// Stand-in for the Google Mobile Ads SDK (not served here): an Ad Manager ad request.
package com.google.android.gms.ads.admanager

import android.os.Bundle

class AdManagerAdRequest private constructor(
    val customTargeting: Bundle,
    val requestAgent: String?
) {

    /* BUILDER */

    class Builder {

        private val customTargeting = Bundle()
        private var requestAgent: String? = null

        fun addCustomTargeting(key: String, value: String) = apply { customTargeting.putString(key, value) }

        fun setRequestAgent(requestAgent: String) = apply { this.requestAgent = requestAgent }

        fun build() = AdManagerAdRequest(customTargeting, requestAgent)

    }

}
