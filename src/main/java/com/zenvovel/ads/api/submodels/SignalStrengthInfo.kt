/*
 * Radio readings of one cell. Each may be null because the cell types expose different sets, e.g.
 * rsrp, rsrq, rssnr and cqi belong to LTE.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class SignalStrengthInfo(
    @SerializedName("asuLevel") val asuLevel: Int?,
    @SerializedName("level") val level: Int?,
    @SerializedName("dbm") val dbm: Int?,
    @SerializedName("rssi") val rssi: Int?,
    @SerializedName("rsrp") val rsrp: Int?,
    @SerializedName("rsrq") val rsrq: Int?,
    @SerializedName("rssnr") val rssnr: Int?,
    @SerializedName("snr") val snr: Int?,
    @SerializedName("cqi") val cqi: Int?,
    @SerializedName("timingAdvance") val timingAdvance: Int?,
    @SerializedName("signal") val signal: Int?
)
