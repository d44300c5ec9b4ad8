/*
 * Reflection helpers for AppOpenModule subclasses: a static canParse check on an AdResponse, and
 * construction through a public (Context, AdResponse, Listener) constructor, with
 * createModuleSafely turning any failure into a logged null.
 */
package com.zenvovel.ads.appopen.extensions

import android.content.Context
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.appopen.AppOpenModule
import kotlin.reflect.KClass

// Calls the module's static canParse(AdResponse) via reflection; false on any failure
internal fun KClass<out AppOpenModule>.isSupported(response: AdResponse) =
        runCatching {
            // Only a method declared on this class itself is found, and the null receiver requires
            // it to be static.
            java.getDeclaredMethod(
                "canParse",
                AdResponse::class.java
            ).invoke(null, response) as Boolean
        }.getOrDefault(false)

internal fun KClass<out AppOpenModule>.createModuleSafely(
    context: Context,
    response: AdResponse,
    listener: AppOpenModule.Listener
) = runCatching {
    instantiate(context, response, listener)
}.getOrElse {
    ZenvovelLog.e("Failed to instantiate app open module: $qualifiedName")
    null
}

/**
 * Throws when no public constructor has exactly these three parameter types.
 */
internal fun KClass<out AppOpenModule>.instantiate(
    context: Context,
    response: AdResponse,
    listener: AppOpenModule.Listener
): AppOpenModule = java.getConstructor(
    Context::class.java,
    AdResponse::class.java,
    AppOpenModule.Listener::class.java
).newInstance(context, response, listener)
