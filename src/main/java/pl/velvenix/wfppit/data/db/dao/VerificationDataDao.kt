/*
 * Room DAO for the verification_data table: a batch insert with replace, a delete of all rows, a
 * lookup of one row by ID number and a read of the stored cycle.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.distribution.entity.VerificationDataEntity

@Dao
interface VerificationDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(data: ArrayList<VerificationDataEntity>)

    @Query("delete from verification_data")
    abstract suspend fun deleteAll()

    /**
     * Returns null when no row has the ID number.
     */
    @Transaction
    @Query("SELECT * FROM  verification_data where idNumber =:idNumber")
    abstract suspend fun getByIdNumber( idNumber: String):VerificationDataEntity?

    @Transaction
    @Query("SELECT currentCycle FROM  verification_data where currentCycle IS NOT NULl limit 1")
    abstract suspend fun getLastCycle(): String?

}
