package com.zenvovel.ads.referrer

import android.content.Context
import android.os.Build

internal object ReferrerProvider {

    /**
     * The package that started the app's install (e.g. a store or a browser), as Android keeps it
     * from API 30; the store's own referrer string needs the store's library.
     */
    fun getReferrerInfo(context: Context): String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) runCatching {
        // runCatching covers NameNotFoundException; below API 30 the result is always null.
        context.packageManager.getInstallSourceInfo(context.packageName).initiatingPackageName
    }.getOrNull() else null

}
