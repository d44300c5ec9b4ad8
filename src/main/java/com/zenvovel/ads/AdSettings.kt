/*
 * Each setter writes one key through PreferencesProvider.edit, and each getter reads that key back
 * with a default: null for the strings and false for childDirected.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.common.PreferencesProvider

/**
 * The settings that the app gives to the SDK; they are kept in the SDK's preferences.
 */
object AdSettings {

    /* PUBLIC */

    fun setAssetKey(context: Context, assetKey: String?) =
        PreferencesProvider.edit(context) { putString("assetKey", assetKey) }

    /**
     * Throws IllegalArgumentException with this message when no asset key is stored, which
     * includes the case where setAssetKey was last given null, since putString with null removes
     * the key.
     */
    fun requireAssetKey(context: Context): String = requireNotNull(
        PreferencesProvider.getPreferences(context).getString("assetKey", null)
    ) { "Missing asset key: call AdSettings.setAssetKey" }

    fun setUserId(context: Context, userId: String?) =
        PreferencesProvider.edit(context) { putString("userId", userId) }

    fun getUserId(context: Context): String? =
        PreferencesProvider.getPreferences(context).getString("userId", null)

    fun setChildDirected(context: Context, childDirected: Boolean) =
        PreferencesProvider.edit(context) { putBoolean("childDirected", childDirected) }

    fun isChildDirected(context: Context) =
        PreferencesProvider.getPreferences(context).getBoolean("childDirected", false)

    fun setMaxAdContentRating(context: Context, rating: AdContentRating?) =
        PreferencesProvider.edit(context) { putString("maxAdContentRating", rating?.name) }

    /**
     * The rating round-trips by its enum name, e.g. MA is saved as "MA" and rebuilt with valueOf;
     * a stored string that matches no entry makes valueOf throw.
     */
    fun getMaxAdContentRating(context: Context) =
        PreferencesProvider.getPreferences(context).getString("maxAdContentRating", null)
            ?.let { AdContentRating.valueOf(it) }

}
