/*
 * Plugs the Google Mobile Ads SDK into mediation. It reports its id, the network's version and
 * this SDK's version. On initialize, it applies a request configuration built from the context,
 * and only then starts MobileAds, so the first requests already carry that configuration.
 */
package com.zenvovel.ads.google

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.zenvovel.ads.SdkConfig
import com.zenvovel.ads.google.factories.RequestConfigurationFactory
import com.zenvovel.ads.mediation.MediationAdapter
import com.zenvovel.ads.mediation.models.NetworkConfig

/**
 * The Google Ad Manager network.
 */
internal object GoogleMediationAdapter : MediationAdapter {

    /* PROPERTIES */

    override val id = "google"

    /**
     * Read from the Google SDK on each access.
     */
    override val networkVersion: String get() = MobileAds.getVersion().toString()

    /**
     * Reports this SDK's version, so SdkConfig must be loaded first or requireInstance throws.
     */
    override val version: String get() = SdkConfig.requireInstance().getVersion()

    /* PUBLIC */

    override suspend fun initialize(context: Context, config: NetworkConfig) {
        MobileAds.setRequestConfiguration(RequestConfigurationFactory.buildConfiguration(context))
        MobileAds.initialize(context)
    }

}
