/*
 * One observed cell: its connection status, identity, signal readings and radio technology. Any of
 * these may be null.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.cellular.CellConnection
import com.zenvovel.ads.cellular.CellType

data class CellInfoModel(
    @SerializedName("connection") val connection: CellConnection?,
    @SerializedName("identity") val identity: CellIdentityInfo?,
    @SerializedName("signal") val signal: SignalStrengthInfo?,
    @SerializedName("type") val type: CellType?
)
