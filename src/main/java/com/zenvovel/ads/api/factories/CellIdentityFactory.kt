package com.zenvovel.ads.api.factories

import com.zenvovel.ads.api.submodels.CellIdentityInfo
import com.zenvovel.ads.cellular.CellIdentityProvider

/**
 * Factory to parse information of cellular data from cell identity objects.
 */
object CellIdentityFactory {

    fun createCellIdentity(identity: Any) = runCatching {
        CellIdentityInfo(CellIdentityProvider(identity).getCellId())
    }.getOrNull()

}
