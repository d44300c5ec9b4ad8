/*
 * Reflection helpers for BannerModule subclasses: a static canParse check on an AdResponse, and
 * construction through a public (Context, AdResponse, Listener) constructor, with
 * createModuleSafely turning any failure into a logged null.
 */
package com.zenvovel.ads.banner.extensions

import android.content.Context
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.banner.BannerModule
import kotlin.reflect.KClass

// Calls the module's static canParse(AdResponse) via reflection; false on any failure
internal fun KClass<out BannerModule>.isSupported(response: AdResponse) =
        runCatching {
            // A missing, non-static or inherited-only canParse, or a thrown exception, all yield
            // false.
            java.getDeclaredMethod(
                "canParse",
                AdResponse::class.java
            ).invoke(null, response) as Boolean
        }.getOrDefault(false)

internal fun KClass<out BannerModule>.createModuleSafely(
    context: Context,
    response: AdResponse,
    listener: BannerModule.Listener
) = runCatching {
    instantiate(context, response, listener)
}.getOrElse {
    ZenvovelLog.e("Failed to instantiate banner module: $qualifiedName")
    null
}

/**
 * Throws when no public constructor has exactly these three parameter types.
 */
internal fun KClass<out BannerModule>.instantiate(
    context: Context,
    response: AdResponse,
    listener: BannerModule.Listener
): BannerModule = java.getConstructor(
    Context::class.java,
    AdResponse::class.java,
    BannerModule.Listener::class.java
).newInstance(context, response, listener)
