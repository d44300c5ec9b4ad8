package com.zenvovel.ads.consent.iab.extensions

import com.zenvovel.ads.consent.iab.IabConsentString
import com.zenvovel.ads.consent.iab.IabPurpose

/**
 * The purposes' consents as one digit each, in purpose order ("1" given, "0" not).
 */
internal fun IabConsentString.toIabString() = IabPurpose.values()
    .joinToString("") { if (hasPurposesConsent(it)) "1" else "0" }
