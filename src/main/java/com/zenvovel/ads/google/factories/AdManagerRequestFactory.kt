/*
 * Builds an Ad Manager ad request by passing a fresh builder and the optionally converted params
 * to applyParams, then tagging it with a fixed request-agent string.
 */
package com.zenvovel.ads.google.factories

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.zenvovel.ads.google.extensions.applyParams
import com.zenvovel.ads.google.models.GoogleParams

object AdManagerRequestFactory {

    /* PUBLIC */

    fun buildRequest(context: Context, params: GoogleParams? = null) =
        applyParams(AdManagerAdRequest.Builder(), params?.toRequestParams()).run {
            setRequestAgent("Zenvovel")
            build()
        }

}
