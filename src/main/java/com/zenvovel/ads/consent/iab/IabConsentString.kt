package com.zenvovel.ads.consent.iab

import com.zenvovel.ads.consent.models.ConsentData
import com.iabtcf.decoder.TCString

import java.util.Date

/**
 * A representation of the entire Consent String, decoded for ease of viewing.
 */
internal class IabConsentString(val iabString: String) {

    //region Properties
    private val tcString: TCString by lazy { TCString.decode(iabString) }

    /**
     * Time and date when TC String was updated.
     */
    val lastUpdated: Date get() = Date.from(tcString.lastUpdated)
    //endregion

    //region Constructor
    constructor(
        consent: ConsentData
    ) : this(requireNotNull(consent.iabString))
    //endregion

    //region Public methods
    /**
     * Whether the user has opted in to the specified Special Feature.
     */
    fun hasSpecialFeature(
        feature: IabSpecialFeature
    ) = (feature.id in tcString.specialFeatureOptIns)

    /**
     * Whether or not the user has consented to all of the specified Purpose IDs. It is
     * important to note that if this returns false, that does not necessarily mean that
     * the user has not given consent to any one particular purpose. All it means is that
     * they have not consented to all of them.
     */
    fun hasPurposesConsent(vararg purposes: IabPurpose) = purposes
        .map { it.id }
        .let { tcString.purposesConsent.containsAll(*it.toIntArray()) }
    //endregion
}
