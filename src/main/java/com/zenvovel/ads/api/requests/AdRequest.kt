/*
 * Open base of backend request bodies that carry the asset key, a local id and a device identifier
 * with its type.
 */
package com.zenvovel.ads.api.requests

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.identifier.IdentifierType

open class AdRequest {

    @SerializedName("assetKey") var assetKey: String? = null
    @SerializedName("localId") var localId: String? = null
    @SerializedName("identifier") var identifier: String? = null
    @SerializedName("identifierType") var identifierType: IdentifierType? = null

}
