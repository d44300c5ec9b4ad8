/*
 * Extracts a numeric cell id from whichever cell identity class Android supplies. The result is
 * null for an unknown class or an unavailable id.
 */
package com.zenvovel.ads.cellular

import android.os.Build
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma

/**
 * Reads the cell id of a cell identity (`CellIdentity` itself is API 28, hence [Any]).
 */
internal class CellIdentityProvider(private val identity: Any) {

    /**
     * The takeIf drops Int.MAX_VALUE and Long.MAX_VALUE, which are the values Android reports when
     * an id is unavailable.
     */
    fun getCellId(): Long? = when {
        identity is CellIdentityCdma -> identity.basestationId.toLong()
        identity is CellIdentityGsm -> identity.cid.toLong()
        identity is CellIdentityLte -> identity.ci.toLong()
        identity is CellIdentityWcdma -> identity.cid.toLong()
        // NR and TD-SCDMA identities exist only from API 29, so the SDK check comes before the
        // type check. NR's nci is already a Long.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && identity is CellIdentityNr -> identity.nci
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && identity is CellIdentityTdscdma -> identity.cid.toLong()
        else -> null
    }?.takeIf { it != Int.MAX_VALUE.toLong() && it != Long.MAX_VALUE }

}
