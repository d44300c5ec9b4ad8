/*
 * Reads and writes cached ad results in Room, one row per ad unit id.
 */
package com.zenvovel.ads.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zenvovel.ads.database.models.AdResultCache

@Dao
internal interface AdResultCacheDao {

    /**
     * Returns null when no row has this id; because inserts replace on conflict, each unit keeps
     * only its newest result.
     */
    @Query("select * from ad_result_cache where adUnitId = :adUnitId")
    fun getByAdUnitId(adUnitId: String): AdResultCache?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg adResultCaches: AdResultCache)

}
