/*
 * API request carrying one event and its extras, serialized by Gson under the keys event and
 * extras.
 */
package com.zenvovel.ads.events.api

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.api.requests.ApiRequest
import com.zenvovel.ads.events.api.models.Event
import com.zenvovel.ads.models.Extras

internal open class EventRequest(
    @SerializedName("event")
    private val event: Event?,
    @SerializedName("extras")
    private val extras: Extras?
) : ApiRequest()
