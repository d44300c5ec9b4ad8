/*
 * Turns a CellSignalStrength into a SignalStrengthInfo by copying the base readings and the
 * per-technology metrics taken from internal extension helpers. createSignalStrength is the entry
 * point and turns any failure into null.
 */
package com.zenvovel.ads.api.factories

import android.telephony.CellSignalStrength
import com.zenvovel.ads.api.submodels.SignalStrengthInfo
import com.zenvovel.ads.internal.extensions.getRssi
import com.zenvovel.ads.internal.extensions.getRsrp
import com.zenvovel.ads.internal.extensions.getRsrq
import com.zenvovel.ads.internal.extensions.getRssnr
import com.zenvovel.ads.internal.extensions.getCqi
import com.zenvovel.ads.internal.extensions.getTimingAdvance
import com.zenvovel.ads.internal.extensions.getSnr
import com.zenvovel.ads.internal.extensions.getSignalForNetwork
import com.zenvovel.ads.network.models.CellNetworkType

/**
 * Factory to parse information of cellular data from cell signal strength objects.
 */
object SignalStrengthFactory {

    /**
     * An exception thrown by any extension getter or by the constructor is caught here, so callers
     * receive null rather than a partly filled record.
     */
    fun createSignalStrength(strength: CellSignalStrength, networkType: CellNetworkType?) = runCatching {
        buildSignalStrength(strength, networkType)
    }.getOrNull()

    /**
     * asuLevel, level and dbm come directly from the base class. signal is computed only when
     * networkType is non-null; with a null type it stays null while every other field is still
     * read.
     */
    private fun buildSignalStrength(strength: CellSignalStrength, networkType: CellNetworkType?) = SignalStrengthInfo(
        asuLevel = strength.asuLevel,
        level = strength.level,
        dbm = strength.dbm,
        rssi = strength.getRssi(),
        rsrp = strength.getRsrp(),
        rsrq = strength.getRsrq(),
        rssnr = strength.getRssnr(),
        snr = strength.getSnr(),
        cqi = strength.getCqi(),
        timingAdvance = strength.getTimingAdvance(),
        signal = networkType?.let { strength.getSignalForNetwork(it) }
    )
}
