// Stand-in for the Google Mobile Ads SDK (not served here): the settings that apply to every ad request.
package com.google.android.gms.ads

/**
 * Holds only these two of the SDK's settings.
 */
class RequestConfiguration private constructor(
    val tagForChildDirectedTreatment: Int,
    val maxAdContentRating: String?
) {

    /* BUILDER */

    class Builder {

        private var tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
        private var maxAdContentRating: String? = null

        fun setTagForChildDirectedTreatment(tag: Int) = apply { tagForChildDirectedTreatment = tag }

        fun setMaxAdContentRating(rating: String) = apply { maxAdContentRating = rating }

        fun build() = RequestConfiguration(tagForChildDirectedTreatment, maxAdContentRating)

    }

    /* COMPANION */

    companion object {

        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1
        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1

    }

}
