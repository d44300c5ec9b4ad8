/*
 * Wraps the current mediation adapter descriptions into one MediationInfo.
 */
package com.zenvovel.ads.api.factories

import com.zenvovel.ads.api.submodels.MediationInfo

internal object MediationInfoFactory {

    fun buildMediationInfo() = MediationInfo(
        adapters = MediationAdaptersFactory.buildMediationAdapters()
    )

}
