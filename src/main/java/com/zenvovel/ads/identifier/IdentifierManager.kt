/*
 * Asks each module in list order and returns the first identifier found; a module that throws
 * counts as finding none, and null comes back when all fail.
 */
package com.zenvovel.ads.identifier

import android.content.Context
import com.zenvovel.ads.identifier.modules.AmazonIdentifierModule
import com.zenvovel.ads.identifier.modules.AppSetIdentifierModule

/**
 * Gives the first identifier that a module finds, in order.
 */
internal object IdentifierManager {

    private val modules = listOf(
        AmazonIdentifierModule,
        AppSetIdentifierModule
    )

    suspend fun fetch(context: Context): Identifier? = modules.firstNotNullOfOrNull {
        runCatching { it.getIdentifier(context) }.getOrNull()
    }

}
