/*
 * The outcome of an AdLoader.load call: either the loaded ad or Google's LoadAdError.
 */
package com.zenvovel.ads.google.loaders

import com.google.android.gms.ads.LoadAdError

sealed class LoadResult<out T> {

    data class Success<out T>(val ad: T) : LoadResult<T>()

    data class Failure(val error: LoadAdError) : LoadResult<Nothing>()

}
