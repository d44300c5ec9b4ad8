/*
 * Builds IAB-sourced ConsentData from a consent string, filled with its decoded update time, its
 * toIabString form and the raw text.
 */
package com.zenvovel.ads.consent.iab

import com.zenvovel.ads.consent.iab.extensions.toIabString
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.consent.models.ConsentSource

internal object IabConsentMapper {

    //region Mapping methods
    fun toConsentData(consent: IabConsentString) = ConsentData(
        consent.lastUpdated,
        consent.toIabString(),
        consent.iabString,
        ConsentSource.IAB
    )

    /**
     * Wraps the raw string first; decoding waits until the other overload reads lastUpdated.
     */
    fun toConsentData(value: String) = toConsentData(IabConsentString(value))
    //endregion
}
