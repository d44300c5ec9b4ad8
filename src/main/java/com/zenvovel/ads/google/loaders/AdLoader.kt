package com.zenvovel.ads.google.loaders

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Loads one Google ad of the given format.
 */
abstract class AdLoader<T>(
    protected val context: Context,
    protected val format: String,
    protected val adUnitId: String,
    protected val adRequest: AdManagerAdRequest
) {

    /* PUBLIC */

    abstract suspend fun load(): LoadResult<T>

}
