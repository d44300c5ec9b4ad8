package com.zenvovel.ads.mediation.managers

import android.content.Context
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.google.GoogleMediationAdapter
import com.zenvovel.ads.mediation.MediationAdapter
import com.zenvovel.ads.mediation.models.NetworkConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal object MediationManager {

    /* PROPERTIES */

    private val adapters = listOf<MediationAdapter>(GoogleMediationAdapter).associateBy { it.id }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /* PRIVATE */

    private suspend fun loadNetwork(context: Context, adapter: MediationAdapter, config: NetworkConfig) =
        runCatching {
            adapter.initialize(context, config)
        }.onFailure {
            ZenvovelLog.e("Could not load the network ${adapter.id}", it)
        }.isSuccess

    /* PUBLIC */

    fun getAdapters(): Map<String, MediationAdapter> = adapters

    /**
     * Starts loading the networks that have an adapter; each result tells whether its network loaded.
     *
     * @return null if none of the networks has an adapter.
     */
    fun loadNetworks(context: Context, networks: List<NetworkConfig>): List<Deferred<Boolean>>? =
        networks.mapNotNull { network ->
            adapters[network.id]?.let { adapter -> scope.async { loadNetwork(context, adapter, network) } }
        }.ifEmpty { null }

}
