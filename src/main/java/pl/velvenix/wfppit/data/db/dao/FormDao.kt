/*
 * Room DAO for the VerificationResultEntity table: single and batch inserts that replace
 * conflicting rows, a read of all rows and a delete of all rows.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.distribution.entity.VerificationResultEntity

@Dao
interface FormDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(document: VerificationResultEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(document: ArrayList<VerificationResultEntity>)

    @Transaction
    @Query("SELECT * FROM  VerificationResultEntity")
    suspend fun getAll(): List<VerificationResultEntity>


    @Query("DELETE FROM VerificationResultEntity")
    abstract suspend fun deleteAll()
}
