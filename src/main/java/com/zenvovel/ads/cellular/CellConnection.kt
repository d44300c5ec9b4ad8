/*
 * Maps each connection status code to a name that can be sent.
 */
package com.zenvovel.ads.cellular

import android.telephony.CellInfo

/** `CellInfo.getCellConnectionStatus()`. */
enum class CellConnection(val value: Int) {
    NONE(CellInfo.CONNECTION_NONE),
    PRIMARY_SERVING(CellInfo.CONNECTION_PRIMARY_SERVING),
    SECONDARY_SERVING(CellInfo.CONNECTION_SECONDARY_SERVING);

    companion object {
        /**
         * Returns null for any code not listed, e.g. CellInfo.CONNECTION_UNKNOWN.
         */
        fun fromValue(value: Int) = entries.firstOrNull { it.value == value }
    }
}
