/*
 * Helpers that turn objects into Gson JSON and store that JSON as preference strings.
 */
package com.zenvovel.ads.internal.extensions

import android.content.SharedPreferences
import com.zenvovel.ads.utils.GsonHelper

internal fun Any.toJson(): String = GsonHelper.toJson(this)

internal fun SharedPreferences.Editor.putObject(key: String, value: Any?): SharedPreferences.Editor =
    putString(key, value?.toJson())
