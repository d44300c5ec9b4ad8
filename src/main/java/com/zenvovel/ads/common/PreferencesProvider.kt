/*
 * Exposes one app-private SharedPreferences file, plus a helper that collects several edits in a
 * single editor.
 */
package com.zenvovel.ads.common

import android.content.Context
import android.content.SharedPreferences

internal object PreferencesProvider {

    private const val PREFERENCES_NAME = "com.zenvovel.ads"

    fun getPreferences(context: Context): SharedPreferences
            = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * apply() updates memory at once and writes to disk in the background, so callers never block.
     */
    fun edit(context: Context, f: SharedPreferences.Editor.() -> Unit) =
        getPreferences(context).edit().apply(f).apply()

}
