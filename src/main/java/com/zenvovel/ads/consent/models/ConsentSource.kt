/*
 * Where a consent came from; Gson writes IAB as "iab".
 */
package com.zenvovel.ads.consent.models

import com.google.gson.annotations.SerializedName

enum class ConsentSource {
    @SerializedName("iab") IAB
}
