package com.zenvovel.ads.banner

import android.content.Context
import com.zenvovel.ads.AdResponse

/** Base of the modules that mediation adapters hand in; each has a static canParse(AdResponse). */
abstract class BannerModule(
    protected val context: Context,
    protected val adResponse: AdResponse,
    protected val listener: Listener
) {

    interface Listener

}
