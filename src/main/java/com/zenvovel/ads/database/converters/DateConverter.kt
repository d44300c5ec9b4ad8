/*
 * Lets Room store Date values as epoch milliseconds and back, keeping null as null.
 */
package com.zenvovel.ads.database.converters

import androidx.room.TypeConverter

import java.util.Date

internal class DateConverter {

    @TypeConverter
    fun toTimestamp(date: Date?) = date?.time

    @TypeConverter
    fun fromTimestamp(dateLong: Long?) = dateLong?.let { Date(it) }
}
