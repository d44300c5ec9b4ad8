/*
 * Wraps one lazily created Gson instance that is shared by all JSON reads and writes.
 */
package com.zenvovel.ads.utils

import com.google.gson.Gson
import java.lang.reflect.Type

internal object GsonHelper {

    val gson: Gson by lazy { Gson() }

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)

}
