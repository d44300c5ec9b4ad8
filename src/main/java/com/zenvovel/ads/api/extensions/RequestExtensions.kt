/*
 * Gives ApiRequest a suspending extension that fills the request in place by passing it and the
 * given arguments to ApiRequestFactory.fillRequest.
 */
package com.zenvovel.ads.api.extensions

import android.content.Context
import android.location.Location
import com.zenvovel.ads.api.factories.ApiRequestFactory
import com.zenvovel.ads.api.requests.ApiRequest

suspend fun ApiRequest.collectRequestData(context: Context, location: Location? = null, collectApps: Boolean = true) {
    ApiRequestFactory.fillRequest(this, context, location, collectApps)
}
