/*
 * Gives names to the platform's app category codes for requests.
 */
package com.zenvovel.ads.api.submodels

import android.content.pm.ApplicationInfo

/** The `ApplicationInfo.CATEGORY_*` an app declares. */
enum class UserAppCategory(val value: Int) {
    GAME(ApplicationInfo.CATEGORY_GAME),
    AUDIO(ApplicationInfo.CATEGORY_AUDIO),
    VIDEO(ApplicationInfo.CATEGORY_VIDEO),
    IMAGE(ApplicationInfo.CATEGORY_IMAGE),
    SOCIAL(ApplicationInfo.CATEGORY_SOCIAL),
    NEWS(ApplicationInfo.CATEGORY_NEWS),
    MAPS(ApplicationInfo.CATEGORY_MAPS),
    PRODUCTIVITY(ApplicationInfo.CATEGORY_PRODUCTIVITY),
    ACCESSIBILITY(ApplicationInfo.CATEGORY_ACCESSIBILITY);

    companion object {
        /**
         * Returns the entry whose code equals value, or null for null, CATEGORY_UNDEFINED or any
         * unlisted code, e.g. from(ApplicationInfo.CATEGORY_GAME) gives GAME.
         */
        fun from(value: Int?) = entries.firstOrNull { it.value == value }
    }
}
