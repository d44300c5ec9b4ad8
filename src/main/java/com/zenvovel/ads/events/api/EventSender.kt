/*
 * Builds an event request and returns it without sending it; request data is collected only when a
 * context is given.
 */
package com.zenvovel.ads.events.api

import android.content.Context

import com.zenvovel.ads.api.extensions.collectRequestData
import com.zenvovel.ads.events.api.models.Event
import com.zenvovel.ads.models.Extras

internal object EventSender {

    suspend fun send(context: Context?, event: Event?, extras: Extras?): EventRequest {
        val request = EventRequest(event, extras)
        context?.let { request.collectRequestData(it) }
        // Cleared after collection, so the returned request never carries a location.
        request.location = null // without location
        return request
    }

}
