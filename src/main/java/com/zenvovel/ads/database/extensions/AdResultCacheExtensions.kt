/*
 * Checks whether a cached ad result is older than a given age.
 */
package com.zenvovel.ads.database.extensions

import com.zenvovel.ads.database.models.AdResultCache

import java.util.Date
import java.util.concurrent.TimeUnit

fun AdResultCache.isExpired(maxTime: Long, unit: TimeUnit = TimeUnit.MILLISECONDS): Boolean {
    val currentTime = Date().time
    val timeElapsed = currentTime - date.time
    // Reaching the limit exactly counts as expired: with maxTime 5 and unit SECONDS, 5000 ms
    // elapsed returns true.
    return timeElapsed >= unit.toMillis(maxTime)
}
