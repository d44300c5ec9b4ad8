package com.zenvovel.ads.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Runs one fetch at a time: callers that come while a fetch is running share its result.
 */
internal abstract class AsyncManager<T> {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var current: Deferred<T>? = null

    @Synchronized
    protected fun fetchAsync(block: suspend CoroutineScope.() -> T): Deferred<T> =
        current?.takeIf { it.isActive } ?: scope.async(block = block).also { current = it }

}
