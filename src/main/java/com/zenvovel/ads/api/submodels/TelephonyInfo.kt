/*
 * Carrier and cell state of the device for requests. mcc and mnc are the two parts that
 * CarrierInfo.from splits from the network operator string, e.g. "310260" gives "310" and "260".
 * Both parts are null when that string has three characters or fewer.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.network.models.CellNetworkType

data class TelephonyInfo(
    @SerializedName("operator") val operator: String?,
    @SerializedName("cellInfo") val cellInfo: List<CellInfoModel>?,
    @SerializedName("mcc") val mcc: String?,
    @SerializedName("mnc") val mnc: String?,
    @SerializedName("networkCountry") val networkCountry: String?,
    @SerializedName("networkType") val networkType: CellNetworkType?,
    @SerializedName("simOperator") val simOperator: String?,
    @SerializedName("simCarrierId") val simCarrierId: Int?,
    @SerializedName("simCountry") val simCountry: String?
)
