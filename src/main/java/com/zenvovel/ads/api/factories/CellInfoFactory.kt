/*
 * Converts one Android CellInfo into a CellInfoModel with connection status, cell identity, signal
 * strength and radio type. Identity, signal and type are each chosen by the concrete CellInfo
 * subclass. Identity parsing goes to CellIdentityFactory, and signal parsing goes to
 * SignalStrengthFactory along with the caller's network type. Version checks skip
 * getCellConnectionStatus before API 28 and skip the NR and TD-SCDMA accessors before API 29,
 * which leaves those fields null on older releases.
 */
package com.zenvovel.ads.api.factories

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import com.zenvovel.ads.api.submodels.CellInfoModel
import com.zenvovel.ads.cellular.CellConnection
import com.zenvovel.ads.cellular.CellType
import com.zenvovel.ads.network.models.CellNetworkType

object CellInfoFactory {

    /**
     * Any exception thrown while building is turned into a null result, so callers can drop
     * unreadable cells with mapNotNull instead of failing the whole list.
     */
    fun createCellInfo(
        info: CellInfo,
        networkType: CellNetworkType?
    ) = runCatching {
        buildCellInfo(info, networkType)
    }.getOrNull()

    private fun buildCellInfo(
        info: CellInfo,
        networkType: CellNetworkType?
    ) = CellInfoModel(

        connection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            CellConnection.fromValue(info.cellConnectionStatus)
        else null,

        identity = when (info) {

            is CellInfoCdma -> CellIdentityFactory.createCellIdentity(info.cellIdentity)

            is CellInfoGsm -> CellIdentityFactory.createCellIdentity(info.cellIdentity)

            is CellInfoLte -> CellIdentityFactory.createCellIdentity(info.cellIdentity)

            is CellInfoNr -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                // NR identity is read only on API 29 or later; on earlier releases the identity is
                // null.
                CellIdentityFactory.createCellIdentity(info.cellIdentity)
            else null

            is CellInfoTdscdma -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                CellIdentityFactory.createCellIdentity(info.cellIdentity)
            else null

            is CellInfoWcdma -> CellIdentityFactory.createCellIdentity(info.cellIdentity)

            else -> null
        },

        signal = when (info) {

            is CellInfoCdma -> SignalStrengthFactory.createSignalStrength(
                info.cellSignalStrength,
                networkType
            )

            is CellInfoGsm -> SignalStrengthFactory.createSignalStrength(
                info.cellSignalStrength,
                networkType
            )

            is CellInfoLte -> SignalStrengthFactory.createSignalStrength(
                info.cellSignalStrength,
                networkType
            )

            is CellInfoNr -> SignalStrengthFactory.createSignalStrength(
                info.cellSignalStrength,
                networkType
            )

            is CellInfoTdscdma -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                // TD-SCDMA signal is read only on API 29 or later; below that the signal is null.
                SignalStrengthFactory.createSignalStrength(info.cellSignalStrength, networkType)
            else null

            is CellInfoWcdma -> SignalStrengthFactory.createSignalStrength(
                info.cellSignalStrength,
                networkType
            )

            else -> null
        },

        type = when (info) {

            is CellInfoCdma -> CellType.CDMA
            is CellInfoGsm -> CellType.GSM
            is CellInfoLte -> CellType.LTE
            is CellInfoWcdma -> CellType.WCDMA

            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The NR and TD-SCDMA types are only considered on API 29 or later. Any other
                // subclass, or any cell on an older release, leaves the type null; for example, an
                // NR cell on API 28 has a null type.
                when (info) {
                    is CellInfoNr -> CellType.NR
                    is CellInfoTdscdma -> CellType.TDSCDMA
                    else -> null
                }
            } else null

        }
    )
}
