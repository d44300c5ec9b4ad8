/*
 * Sources of an identifier, written to JSON by Gson under the serialized names.
 */
package com.zenvovel.ads.identifier

import com.google.gson.annotations.SerializedName

enum class IdentifierType {
    @SerializedName("amazon") AMAZON,
    @SerializedName("google_app_set") GOOGLE_APP_SET
}
