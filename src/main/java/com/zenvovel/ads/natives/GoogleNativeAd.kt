package com.zenvovel.ads.natives

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * A Google native ad to load: its options, and what to do on its click and impression.
 */
abstract class GoogleNativeAd(
    val context: Context,
    val nativeAdOptions: NativeAdOptions?
) {

    /* PUBLIC */

    abstract fun onClicked()

    /**
     * Both callbacks are abstract, so every subclass must decide what a click and an impression
     * do.
     */
    abstract fun onImpression()

}
