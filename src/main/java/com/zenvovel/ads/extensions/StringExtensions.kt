/*
 * Rejects null or empty strings; the contract lets callers treat the receiver as non-null after
 * the call.
 */
package com.zenvovel.ads.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
internal fun String?.requireNotEmpty(): String {
    contract { returns() implies (this@requireNotEmpty != null) }
    // Throws IllegalArgumentException for null or a zero-length string.
    require(!isNullOrEmpty())
    return this
}
