/*
 * Produces a TelephonyInfo snapshot from the TelephonyManager. It covers registered cells (only
 * with consent), network type, carrier codes, operator and SIM details. Each cell goes through
 * CellInfoFactory with the shared network type. Failures become null fields, or a null result
 * overall.
 */
package com.zenvovel.ads.api.factories

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.zenvovel.ads.api.submodels.TelephonyInfo
import com.zenvovel.ads.cellular.CarrierInfo
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.network.models.CellNetworkType

object TelephonyInfoFactory {

    fun createTelephonyInfo(context: Context): TelephonyInfo? {

        return runCatching {

            // Consent only gates the cell list; operator, SIM and network fields are read either
            // way.
            val canCollect = ConsentManager.canCollectData(context)

            val tm =
                context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

            val cellInfo = if (canCollect && tm != null) {
                runCatching {
                    tm.allCellInfo.filter { it.isRegistered }
                }.getOrNull()
            } else null

            val networkType =
                if (tm != null) runCatching {
                    // API 30 and later use dataNetworkType, while older releases use the
                    // deprecated networkType. The raw int is then mapped through
                    // CellNetworkType.fromValue.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) tm.dataNetworkType
                    else @Suppress("DEPRECATION") tm.networkType
                }.getOrNull()?.let { CellNetworkType.fromValue(it) }
                else null

            // Without a TelephonyManager, mcc and mnc come from CarrierInfo.default().
            val carrierInfo = tm?.let { CarrierInfo.from(it) } ?: CarrierInfo.default()

            TelephonyInfo(
                operator = tm?.networkOperatorName,

                cellInfo = cellInfo?.mapNotNull {
                    runCatching { CellInfoFactory.createCellInfo(it, networkType) }.getOrNull()
                },

                mcc = carrierInfo.mcc,
                mnc = carrierInfo.mnc,
                networkCountry = tm?.networkCountryIso,
                networkType = networkType,

                simOperator = tm?.let { runCatching { it.simCarrierIdName }.getOrNull() }?.toString(),

                simCarrierId = tm?.let {
                    // Carrier ids of zero or below, such as -1 for an unknown carrier, become
                    // null.
                    runCatching { it.simCarrierId.takeIf { id -> id > 0 } }.getOrNull()
                },

                simCountry = tm?.simCountryIso
            )

        }.getOrNull()
    }
}
