/*
 * Lets Room store an AdResult column as JSON text, writing through the toJson extension and
 * reading back with GsonHelper; null passes through unchanged both ways.
 */
package com.zenvovel.ads.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.zenvovel.ads.AdResult
import com.zenvovel.ads.internal.extensions.toJson
import com.zenvovel.ads.utils.GsonHelper

internal class AdResultConverter {

    //region Converters
    @TypeConverter
    fun toJson(adResult: AdResult?) = adResult?.toJson()

    @TypeConverter
    fun fromJson(json: String?): AdResult? = json?.let {
        // The TypeToken subclass supplies the AdResult type to the JSON parser at runtime.
        val type = AdResultTypeToken().type
        GsonHelper.fromJson(it, type)
    }
    //endregion

    //region Helpers
    private class AdResultTypeToken : TypeToken<AdResult>()
    //endregion
}
