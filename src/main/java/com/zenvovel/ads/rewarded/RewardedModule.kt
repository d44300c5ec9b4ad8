package com.zenvovel.ads.rewarded

import android.content.Context
import com.zenvovel.ads.AdResponse

/** Base of the modules that mediation adapters hand in; each has a static canParse(AdResponse). */
abstract class RewardedModule(
    protected val context: Context,
    protected val adResponse: AdResponse,
    protected val listener: Listener
) {

    /**
     * Empty, so adapters add their own callbacks on top of it.
     */
    interface Listener

}
