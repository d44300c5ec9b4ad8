// Stand-in for the Google ad server behind the Google Mobile Ads SDK (not served here): no network, an ad unit id
// gives the ad, a blank one fails; the answer comes on the main looper, as the SDK's callbacks do.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

internal object StandInAdServer {

    fun load(adUnitId: String?, onLoaded: () -> Unit, onFailed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (adUnitId.isNullOrBlank()) onFailed(LoadAdError(1, "Invalid request: missing ad unit id"))
            else onLoaded()
        }
    }

}
