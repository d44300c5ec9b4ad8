/*
 * Room database with one table of cached ad results, opened once per process through a
 * double-checked singleton.
 */
package com.zenvovel.ads.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenvovel.ads.database.converters.AdResultConverter
import com.zenvovel.ads.database.converters.DateConverter
import com.zenvovel.ads.database.dao.AdResultCacheDao
import com.zenvovel.ads.database.models.AdResultCache

/**
 * Schema version 1 with no exported schema; the two converters let Room store the entity's ad
 * result and Date fields as columns.
 */
@Database(entities = [AdResultCache::class], version = 1, exportSchema = false)
@TypeConverters(AdResultConverter::class, DateConverter::class)
internal abstract class AdDatabase : RoomDatabase() {

    abstract fun adResultCacheDao(): AdResultCacheDao

    /* COMPANION */

    companion object {

        private val lock = Any()

        @Volatile
        private var instance: AdDatabase? = null

        /**
         * The unlocked check skips the lock once the database is open, and the second check under
         * the lock stops two threads from building two databases. The application context keeps
         * the instance from holding an Activity.
         */
        fun getInstance(context: Context) = instance ?: synchronized(lock) {
            instance ?: Room.databaseBuilder(context.applicationContext, AdDatabase::class.java, "zenvovel-ads.db")
                .build().also { instance = it }
        }

    }

}
