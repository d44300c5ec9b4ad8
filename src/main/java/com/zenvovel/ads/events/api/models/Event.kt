/*
 * Request body that carries one event name.
 */
package com.zenvovel.ads.events.api.models

import com.google.gson.annotations.SerializedName

internal data class Event(
    @SerializedName("name") val name: String
)
