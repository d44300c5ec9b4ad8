/*
 * Gson model of one installed app: its category, install and update dates, version and package
 * hash. The label is taken as any CharSequence and stored as a String.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName
import java.util.Date

class InstalledApp(
    @SerializedName("appCategory") val appCategory: UserAppCategory?,
    @SerializedName("firstInstalled") val firstInstalled: Date,
    @SerializedName("isInactive") val isInactive: Boolean?,
    @SerializedName("lastUpdated") val lastUpdated: Date,
    name: CharSequence?,
    @SerializedName("packageHash") val packageHash: String,
    @SerializedName("versionCode") val versionCode: Long,
    @SerializedName("versionName") val versionName: String?
) {
    // A label may be a styled text: only its characters go out
    @SerializedName("name") val name: String? = name?.toString()
}
