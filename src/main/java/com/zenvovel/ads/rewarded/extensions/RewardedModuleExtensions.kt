/*
 * Reflective helpers for RewardedModule classes: isSupported asks the class's static canParse,
 * while instantiate and instantiateOrNull call its public (Context, AdResponse, Listener)
 * constructor.
 */
package com.zenvovel.ads.rewarded.extensions

import android.content.Context
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.rewarded.RewardedModule
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass

internal fun KClass<out RewardedModule>.isSupported(
    response: AdResponse
): Boolean {
    return runCatching {
        // invoke with a null receiver needs canParse to be static; a missing method, a thrown
        // exception or a non-Boolean result all yield false.
        java.getDeclaredMethod("canParse", AdResponse::class.java).invoke(null, response) as Boolean
    }.getOrDefault(false)
}

internal fun KClass<out RewardedModule>.instantiateOrNull(
    context: Context,
    response: AdResponse,
    listener: RewardedModule.Listener
): RewardedModule? = runCatching {
    this@instantiateOrNull.instantiate(context, response, listener)
}.getOrElse {
    ZenvovelLog.e("Failed to instantiate rewarded module: $qualifiedName")
    null
}

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
internal fun KClass<out RewardedModule>.instantiate(
    context: Context,
    response: AdResponse,
    listener: RewardedModule.Listener
): RewardedModule {
    // Only a public constructor with exactly these parameter types matches; failures propagate to
    // the caller.
    return java.getConstructor(
        Context::class.java,
        AdResponse::class.java,
        RewardedModule.Listener::class.java)
        .newInstance(context, response, listener)
}
