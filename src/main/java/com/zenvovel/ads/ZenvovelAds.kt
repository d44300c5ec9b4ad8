package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.config.ConfigFetcher
import com.zenvovel.ads.config.ConfigTasks
import com.zenvovel.ads.consent.iab.IabConsentSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's start.
 */
object ZenvovelAds {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /* PUBLIC */

    /**
     * Starts the IAB consent sync, then fetches the config and runs its tasks in the background.
     */
    fun initialize(context: Context): Job {
        val appContext = context.applicationContext
        SdkConfig.getInstance(appContext)
        IabConsentSync.start(appContext)

        return scope.launch {
            ConfigFetcher.fetch(appContext)?.let { ConfigTasks.runTasks(appContext, it) }
        }
    }

}
