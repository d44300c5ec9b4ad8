/*
 * Keeps one Config as JSON in shared preferences along with the time it was saved, and treats it
 * as stale after two hours. saveConfig writes the config and its timestamp through one editor, so
 * the age always matches the stored value. getConfig returns the cached config only while it is
 * fresh, unless the caller passes true to get it regardless of age; errors are logged and yield
 * null.
 */
package com.zenvovel.ads.config

import android.content.Context
import android.content.SharedPreferences
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.common.PreferencesProvider
import com.zenvovel.ads.config.models.Config
import com.zenvovel.ads.internal.extensions.putObject
import com.zenvovel.ads.utils.GsonHelper
import java.util.Date
import java.util.concurrent.TimeUnit

internal class ConfigCache(private val context: Context) {

    companion object {
        private val cacheTtl by lazy { TimeUnit.HOURS.toMillis(2) }
    }

    private val preferences: SharedPreferences by lazy {
        PreferencesProvider.getPreferences(context)
    }

    val configTime: Long
        get() = preferences.getLong("configTime", 0)

    val isExpired: Boolean
        get() {
            val timestamp = configTime
            val elapsedTime = Date().time - timestamp
            // A cache never saved reads time 0 and is expired; one saved three hours ago gives
            // 10,800,000 ms, past the 7,200,000 ms limit.
            return elapsedTime >= cacheTtl
        }

    /* METHODS */

    fun getConfig(expired: Boolean) = if (expired || !isExpired) readCachedConfig().run {
        onFailure { ZenvovelLog.e("Failed to load config from cache", it) }
        getOrNull()
    } else null

    fun saveConfig(config: Config) = runEdit {
        writeConfig(config, this)
    }.run {
        onFailure { ZenvovelLog.e("Failed to save config to cache", it) }
        isSuccess
    }

    /* PRIVATE */

    private fun runEdit(block: SharedPreferences.Editor.() -> Unit) = runCatching {
        preferences.edit().apply(block).apply()
    }

    private fun readCachedConfig() = runCatching {
        preferences.let { prefs ->
            runCatching {
                // A missing key gives null, and this inner catch also turns bad JSON into null, so
                // getConfig returns null without logging it.
                prefs.getString("config", null)?.let {
                    GsonHelper.fromJson<Config>(it, ConfigTypeToken().type)
                }
            }.getOrNull()
        }
    }

    private fun writeConfig(config: Config, editor: SharedPreferences.Editor) {
        editor.putObject("config", config)
        editor.putLong("configTime", Date().time)
    }

}
