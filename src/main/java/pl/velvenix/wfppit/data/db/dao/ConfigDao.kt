/*
 * Stores configuration entries, replacing ones that conflict, and reads a single entry by key,
 * returning null when no row has that key.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.ConfigEntity

@Dao
interface ConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(config: ArrayList<ConfigEntity>)

    @Query("delete from config")
    abstract suspend fun deleteAll()

    @Query("select * from config where key = :key")
    abstract suspend fun getByKey(key: String):ConfigEntity?
}
