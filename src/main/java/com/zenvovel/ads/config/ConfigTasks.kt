/*
 * Applies a loaded Config by running each task in a fixed list with the same context.
 */
package com.zenvovel.ads.config

import android.content.Context
import com.zenvovel.ads.config.models.Config
import com.zenvovel.ads.config.tasks.ConfigTask
import com.zenvovel.ads.extensions.mapAsync
import kotlinx.coroutines.awaitAll

internal object ConfigTasks {

    private val tasks = listOf(
        ConfigTask
    )

    suspend fun runTasks(context: Context, config: Config): List<Unit> {
        // awaitAll suspends until all tasks finish and rethrows the first failure.
        return tasks.mapAsync { it.execute(context, config) }.awaitAll()
    }

}
