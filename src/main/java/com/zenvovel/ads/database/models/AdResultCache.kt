/*
 * Room row keeping one AdResult per ad unit id, with a date that defaults to when the object is
 * created.
 */
package com.zenvovel.ads.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.zenvovel.ads.AdResult

import java.util.Date

@Entity(tableName = "ad_result_cache")
data class AdResultCache(
    @PrimaryKey val adUnitId: String,
    @ColumnInfo(name = "adResult") val adResult: AdResult,
    @ColumnInfo(name = "date") val date: Date = Date()
)
