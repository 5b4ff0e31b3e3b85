/*
 * Room DAO for disbursement final checks: inserts that replace conflicting rows, with the single
 * insert returning the row id, and a read of all stored checks.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.distribution.entity.DisbursementFinalCheckEntity

@Dao
interface PaymentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(document:  DisbursementFinalCheckEntity):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(document: ArrayList< DisbursementFinalCheckEntity>)

    @Transaction
    @Query("SELECT * FROM  DisbursementFinalCheckEntity")
    suspend fun getAll(): List< DisbursementFinalCheckEntity>
}
