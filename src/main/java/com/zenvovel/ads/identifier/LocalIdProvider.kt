package com.zenvovel.ads.identifier

import android.content.Context
import com.zenvovel.ads.common.PreferencesProvider
import java.util.UUID

/**
 * A random id made once on this device and kept in the SDK's preferences.
 */
internal object LocalIdProvider {

    @Synchronized
    fun getId(context: Context): String {
        PreferencesProvider.getPreferences(context).getString("localId", null)?.let { return it }
        return UUID.randomUUID().toString().also { id ->
            PreferencesProvider.edit(context) { putString("localId", id) }
        }
    }

}
