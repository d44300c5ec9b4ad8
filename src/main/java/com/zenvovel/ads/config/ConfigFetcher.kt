/*
 * Loads the SDK configuration from three sources in turn: an unexpired cached copy, then the
 * remote source, then an expired cached copy as a last resort. fetchAsync hands this chain to
 * AsyncManager's fetchAsync, and fetch awaits it. A successful remote result is saved to the
 * cache, so later calls can find it there.
 */
package com.zenvovel.ads.config

import android.content.Context
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.config.models.Config
import com.zenvovel.ads.utils.AsyncManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ConfigFetcher : AsyncManager<Config?>() {

    /* METHODS */

    /**
     * Fetches the configuration from the cache or the server.
     */
    suspend fun fetch(context: Context) = fetchAsync(context).await()

    /**
     * Fetches the configuration from the cache or the server.
     */
    fun fetchAsync(context: Context): Deferred<Config?> = fetchAsync {
        // A stale cache is returned only when the remote step yields null.
        readCache(context, false)
            ?: fetchWithFallback(context)
            ?: readCache(context, true)
    }

    /**
     * Just returns the cached configuration.
     */
    fun getCachedConfig(context: Context) = ConfigCache(context).getConfig(false)

    /* PRIVATE */

    private suspend fun fetchWithFallback(context: Context) =
        runCatching {
            // An exception thrown here becomes null through getOrNull, which lets the chain fall
            // through to the expired cache.
            RemoteConfigSource.fetch(context)
        }.onSuccess {
            ConfigCache(context).saveConfig(it)
        }.getOrNull()

    private suspend fun readCache(context: Context, expired: Boolean) =
        withContext(Dispatchers.IO) {
            val config = ConfigCache(context).getConfig(expired)
            if (config != null) {
                ZenvovelLog.d("Config fetched from cache (expired = $expired)")
            }
            config
        }

}
