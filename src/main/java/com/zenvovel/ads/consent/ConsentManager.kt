/*
 * Stores consent as JSON in preferences and decides from it what the SDK may collect. setTcString
 * maps an IAB TC string to ConsentData and saves it synchronously, then posts it to the backend on
 * a background scope. canCollectData and canCollectLocation read the saved record back and test
 * IAB purposes and special features on it. Both checks share isAllowed, which treats an unreadable
 * record as no consent and a failing rule as refusal.
 */
package com.zenvovel.ads.consent

import android.content.Context
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.common.PreferencesProvider
import com.zenvovel.ads.consent.api.ConsentApi
import com.zenvovel.ads.consent.factories.ConsentFactory
import com.zenvovel.ads.consent.iab.IabConsentMapper
import com.zenvovel.ads.consent.iab.IabConsentString
import com.zenvovel.ads.consent.iab.IabPurpose
import com.zenvovel.ads.consent.iab.IabSpecialFeature
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.internal.extensions.putObject
import com.zenvovel.ads.okhttp.extensions.requireSuccess
import com.zenvovel.ads.utils.GsonHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps the user's consent and decides what may be collected. Without a consent, nothing is restricted.
 */
object ConsentManager {

    /**
     * SupervisorJob keeps one failed post from cancelling the scope for later posts; the IO
     * dispatcher suits the network call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /* PUBLIC */

    fun get(context: Context): ConsentData? = runCatching {
        // Gives null both when nothing is stored and when the JSON fails to parse, because
        // runCatching turns the parse error into null.
        PreferencesProvider.getPreferences(context).getString("consent", null)?.let {
            GsonHelper.fromJson<ConsentData>(it, ConsentData::class.java)
        }
    }.getOrNull()

    fun canCollectData(context: Context) = isAllowed(context) {
        it.hasPurposesConsent(IabPurpose.STORE_AND_ACCESS_INFORMATION) &&
            it.hasSpecialFeature(IabSpecialFeature.SCAN_DEVICE_CHARACTERISTICS)
    }

    fun canCollectLocation(context: Context) = isAllowed(context) {
        it.hasPurposesConsent(IabPurpose.STORE_AND_ACCESS_INFORMATION) &&
            it.hasSpecialFeature(IabSpecialFeature.PRECISE_GEOLOCATION)
    }

    /**
     * Keeps the consent of the given IAB TC string and sends it to the backend.
     */
    internal fun setTcString(context: Context, value: String): Job {
        // Saved before the launch, so the collection checks see the new consent at once, even if
        // the post later fails or is still running.
        val consent = IabConsentMapper.toConsentData(value)
        PreferencesProvider.edit(context) { putObject("consent", consent) }

        return scope.launch {
            runCatching {
                // requireAssetKey throws when no asset key is set; runCatching turns that, like
                // any network error, into a logged failure instead of a crash.
                val request = ConsentFactory.createConsentRequest(
                    context, AdSettings.requireAssetKey(context), consent
                )
                ConsentApi.getService().postConsent(request).requireSuccess()
            }.onFailure { ZenvovelLog.e("Failed to send consent", it) }
        }
    }

    /* PRIVATE */

    private fun isAllowed(context: Context, rule: (IabConsentString) -> Boolean): Boolean {
        // A stored record that could not be parsed also lands here, since get returns null for it,
        // so it allows collection too.
        val consent = get(context) ?: return true
        // A rule that throws, e.g. on a record that IabConsentString cannot read, counts as
        // refused.
        return runCatching { rule(IabConsentString(consent)) }.getOrDefault(false)
    }

}
