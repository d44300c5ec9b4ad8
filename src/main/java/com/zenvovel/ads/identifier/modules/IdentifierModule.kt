package com.zenvovel.ads.identifier.modules

import android.content.Context
import com.zenvovel.ads.identifier.Identifier

internal abstract class IdentifierModule {

    /**
     * Gets an identifier.
     *
     * @param context The context to use.
     * @return The identifier.
     */
    suspend fun getIdentifier(context: Context) = fetchIdentifier(context)

    /**
     * Gets an identifier.
     *
     * @param context The context to use.
     * @return The identifier.
     */
    protected abstract suspend fun fetchIdentifier(context: Context): Identifier?

}
