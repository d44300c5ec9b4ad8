package com.zenvovel.ads.cellular

import android.telephony.TelephonyManager

/**
 * Mobile country and network codes of the registered network.
 */
internal data class CarrierInfo(val mcc: String?, val mnc: String?) {

    companion object {

        /** Splits `TelephonyManager.networkOperator` (MCC + MNC, e.g. "310260"). */
        fun from(tm: TelephonyManager): CarrierInfo {
            val operator = tm.networkOperator?.takeIf { it.length > 3 } ?: return default()
            return CarrierInfo(operator.substring(0, 3), operator.substring(3))
        }

        fun default() = CarrierInfo(null, null)

    }

}
