package com.zenvovel.ads.okhttp.extensions

import com.zenvovel.ads.api.models.ApiException
import com.zenvovel.ads.api.models.ApiResponse

/**
 * Requires the given [ApiResponse] to be successful and returns its result.
 *
 * @throws ApiException If the [ApiResponse] failed.
 * @throws IllegalArgumentException If the [ApiResponse] result is null.
 */
@Throws(ApiException::class, IllegalArgumentException::class)
internal inline fun <T: Any?> ApiResponse<T>?.requireData(): T = requireNotNull(requireSuccess().result)

/**
 * Requires the given [ApiResponse] to be successful.
 *
 * @throws ApiException If the [ApiResponse] failed.
 */
@Throws(ApiException::class)
internal fun <T: Any?> ApiResponse<T>?.requireSuccess(): ApiResponse<T> {
    // A null response, or any success other than true, is a failure.
    if (this?.success == true) return this
    // The message is null when the backend gave no error description.
    throw ApiException(this?.error?.description)
}
