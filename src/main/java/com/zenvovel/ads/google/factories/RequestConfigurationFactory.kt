/*
 * Turns the stored ad settings for a context into an SDK request configuration. It marks
 * child-directed treatment and sets a maximum content rating only when the settings supply them.
 */
package com.zenvovel.ads.google.factories

import android.content.Context
import com.google.android.gms.ads.RequestConfiguration
import com.zenvovel.ads.AdContentRating
import com.zenvovel.ads.AdSettings

object RequestConfigurationFactory {

    /* PRIVATE */

    private fun AdContentRating.toRatingString() = when (this) {
        // Each known rating maps to its SDK letter string; any other value yields null, so no
        // maximum rating is set.
        AdContentRating.G -> "G"
        AdContentRating.MA -> "MA"
        AdContentRating.PG -> "PG"
        AdContentRating.T -> "T"
        else -> null
    }

    /* PUBLIC */

    fun buildConfiguration(context: Context) = RequestConfiguration.Builder().run {
        if (AdSettings.isChildDirected(context))
            setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)

        AdSettings.getMaxAdContentRating(context)?.toRatingString()?.let {
            setMaxAdContentRating(it)
        }

        build()
    }
}
