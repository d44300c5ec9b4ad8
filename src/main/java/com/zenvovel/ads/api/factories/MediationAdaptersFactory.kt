/*
 * Turns each adapter registered with MediationManager into a MediationAdapterInfo of id and
 * versions, leaving out adapters that throw while being read.
 */
package com.zenvovel.ads.api.factories

import com.zenvovel.ads.api.submodels.MediationAdapterInfo
import com.zenvovel.ads.mediation.MediationAdapter
import com.zenvovel.ads.mediation.managers.MediationManager

internal object MediationAdaptersFactory {

    fun buildMediationAdapters() = MediationManager.getAdapters()
        .mapNotNull { runCatching { buildMediationAdapter(it.value) }.getOrNull() }

    fun buildMediationAdapter(adapter: MediationAdapter) = MediationAdapterInfo(
        id = adapter.id,
        networkVersion = runCatching { adapter.networkVersion }.getOrNull(),
        version = adapter.version
    )

}
