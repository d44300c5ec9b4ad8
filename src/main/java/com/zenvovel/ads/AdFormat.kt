/*
 * Ad formats a response can list; Gson reads "image" as IMAGE.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

enum class AdFormat {
    @SerializedName("image") IMAGE
}
