package com.zenvovel.ads.config.tasks

import android.content.Context
import com.zenvovel.ads.config.models.Config
import com.zenvovel.ads.mediation.managers.MediationManager
import kotlinx.coroutines.awaitAll

internal object ConfigTask {

    /**
     * Loads the mediation networks listed in the config and waits for them.
     */
    suspend fun execute(context: Context, config: Config) {
        config.networks?.run {
            MediationManager.loadNetworks(context, this)?.awaitAll()
        }
    }

}
