/*
 * Keeps the consent manager in step with the IAB TCF consent string saved in the app's default
 * shared preferences. start sets up state once: it checks the initialized flag first, stores the
 * application context, registers the listener, then syncs the current value. Each later write to
 * that key is pushed again through syncTcString. Exceptions in start or a sync are caught and
 * reported as a false result.
 */
package com.zenvovel.ads.consent.iab

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener

import androidx.preference.PreferenceManager

import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.atomic.AtomicFlag
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.extensions.requireNotEmpty

internal object IabConsentSync {

    //region Properties
    private lateinit var context: Context

    private val initialized = AtomicFlag()

    /**
     * Held in a field because shared preferences keep listeners only weakly, and a listener
     * created inline could be collected and stop firing.
     */
    private val preferenceListener = OnSharedPreferenceChangeListener { sp, key ->
        onPreferenceChanged(sp, key)
    }
    //endregion

    //region Public methods
    fun start(context: Context) = runCatching {
        initialized.setOrThrow()

        // Only the application context is kept, so this long-lived object does not hold an
        // activity alive.
        this.context = context.applicationContext

        PreferenceManager.getDefaultSharedPreferences(context).apply {
            registerOnSharedPreferenceChangeListener(preferenceListener)
            syncTcString(this)
        }
    }.isSuccess
    //endregion

    //region Private methods
    private fun syncTcString(
        sp: SharedPreferences
    ) = runCatching {
        val str = sp.getString("IABTCF_TCString", null)
        str.requireNotEmpty()
        ZenvovelLog.d("Detected IAB TC string: $str")
        ConsentManager.setTcString(context, str)
    }.isSuccess
    //endregion

    //region Event handlers
    private fun onPreferenceChanged(sp: SharedPreferences?, key: String?) {
        if (key == "IABTCF_TCString")
            syncTcString(sp!!)
    }
    //endregion
}
