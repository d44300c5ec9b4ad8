package com.zenvovel.ads.cache.utils

import android.content.Context
import android.os.StatFs
import java.io.File

internal object CacheDirectory {

    private const val CACHE_DIR_NAME = "zenvovel-cache"
    private const val MIN_CACHE_SIZE = 10L * 1024 * 1024 // 10 MB

    fun getCacheFolder(context: Context) = File(context.cacheDir, CACHE_DIR_NAME)

    // Use 2% of the total space, with a max of 30MB and min of 10MB
    fun calculateCacheSize(dir: File, minSize: Long = MIN_CACHE_SIZE) = runCatching {
        val stat = StatFs(dir.absolutePath)
        val totalBytes = stat.blockCountLong * stat.blockSizeLong

        totalBytes / 50 // 2% of total space
    }.getOrDefault(minSize)
        .coerceAtMost(30L * 1024 * 1024)
        .coerceAtLeast(MIN_CACHE_SIZE)

}
