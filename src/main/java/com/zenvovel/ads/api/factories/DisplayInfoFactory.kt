/*
 * Turns a context's density, dpi and measured dimensions into a DisplayInfo, yielding null if
 * dimensions are missing or any step throws.
 */
package com.zenvovel.ads.api.factories

import android.content.Context
import com.zenvovel.ads.api.submodels.DisplayInfo
import com.zenvovel.ads.device.DimensionsProvider
import com.zenvovel.ads.extensions.getDensity
import com.zenvovel.ads.extensions.getDpi

internal object DisplayInfoFactory {

    fun buildDisplayInfo(context: Context): DisplayInfo? = runCatching {
        // Because runCatching is inline, this return exits buildDisplayInfo itself with null.
        val dimens = DimensionsProvider.getDimensions(context) ?: return null
        DisplayInfo(
            context.getDensity(),
            context.getDpi(),
            dimens.height,
            dimens.width
        )
    }.getOrNull()

}
