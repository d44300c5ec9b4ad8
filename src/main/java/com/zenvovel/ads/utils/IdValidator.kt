package com.zenvovel.ads.utils

import java.util.UUID

internal object IdValidator {

    private val ZERO_ID = UUID(0, 0)

    /**
     * Whether the given id is a well-formed identifier (UUID) that is not all zeros.
     */
    fun isValid(id: String?) = runCatching { UUID.fromString(id) != ZERO_ID }.getOrDefault(false)

}
