/*
 * Builds an SdkInfo holding the version from SdkConfig, and the safe variant returns null if that
 * lookup throws.
 */
package com.zenvovel.ads.api.factories

import android.content.Context
import com.zenvovel.ads.SdkConfig
import com.zenvovel.ads.api.submodels.SdkInfo

internal object SdkInfoFactory {

    fun buildSafeSdkInfo(context: Context) = runCatching { buildSdkInfo(context) }.getOrNull()

    fun buildSdkInfo(context: Context) = SdkInfo(
        version = SdkConfig.getInstance(context).getVersion()
    )

}
