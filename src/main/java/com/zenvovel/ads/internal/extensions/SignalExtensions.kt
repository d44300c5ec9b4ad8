/*
 * Reads cell radio metrics (RSSI, RSRP, RSRQ, RSSNR, SNR, CQI and timing advance) from a
 * CellSignalStrength. Each getter checks the API level before the subclass, and
 * getSignalForNetwork picks the metric that rates a given network type.
 */
package com.zenvovel.ads.internal.extensions

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import com.zenvovel.ads.network.models.CellNetworkType

/* Each value is read from the subclass that has it, null when the subclass has none or reports it unavailable. */

internal fun CellSignalStrength.getRssi() = when {
    // LTE rssi needs API 29 and GSM rssi needs API 30; on older levels the result is null.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is CellSignalStrengthLte -> rssi
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && this is CellSignalStrengthGsm -> rssi
    else -> null
}.available()

internal fun CellSignalStrength.getRsrp() = when {
    // LTE RSRP needs API 26. For NR, the synchronization-signal RSRP (API 29) serves as RSRP.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this is CellSignalStrengthLte -> rsrp
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is CellSignalStrengthNr -> ssRsrp
    else -> null
}.available()

internal fun CellSignalStrength.getRsrq() = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this is CellSignalStrengthLte -> rsrq
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is CellSignalStrengthNr -> ssRsrq
    else -> null
}.available()

internal fun CellSignalStrength.getRssnr() = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this is CellSignalStrengthLte -> rssnr
    else -> null
}.available()

internal fun CellSignalStrength.getSnr() = when {
    // CDMA has no API check and contributes only its EV-DO SNR. For NR, the SS-SINR serves as SNR.
    this is CellSignalStrengthCdma -> evdoSnr
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is CellSignalStrengthNr -> ssSinr
    else -> null
}.available()

internal fun CellSignalStrength.getCqi() = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this is CellSignalStrengthLte -> cqi
    else -> null
}.available()

internal fun CellSignalStrength.getTimingAdvance() = when {
    // LTE timing advance has no API check here, while GSM timing advance needs API 26.
    this is CellSignalStrengthLte -> timingAdvance
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this is CellSignalStrengthGsm -> timingAdvance
    else -> null
}.available()

/** The measure that rates a [type] network: RSRP for LTE and NR, else the strength in dBm. */
internal fun CellSignalStrength.getSignalForNetwork(type: CellNetworkType) = when (type) {
    // For LTE or NR this returns RSRP, not dbm. For example, an LTE cell on API 25 falls through
    // both getRsrp branches and yields null.
    CellNetworkType.LTE, CellNetworkType.NR -> getRsrp()
    else -> dbm.available()
}

/**
 * CellInfo.UNAVAILABLE is Int.MAX_VALUE, so an LTE RSSI reported as 2147483647 becomes null here.
 * A null from an else branch stays null.
 */
private fun Int?.available() = this?.takeIf { it != CellInfo.UNAVAILABLE }
