/*
 * Room access to the DisbursementFinalCheck table, run as suspend calls: one strict insert, two
 * overwriting writes and a read of every row.
 */
package pl.velvenix.wfppit.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import pl.velvenix.wfppit.domain.model.DisbursementFinalCheck

@Dao
interface DisbursementFinalCheckDao {
    /**
     * ABORT fails the call on a key conflict, whereas updateFinalChecks and saveFinalCheck replace
     * the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertFinalChecks(disbursementFinalChecks: List<DisbursementFinalCheck>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFinalChecks(disbursementFinalChecks: List<DisbursementFinalCheck>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveFinalCheck(disbursementFinalCheck: DisbursementFinalCheck)

    @Query("SELECT * FROM DisbursementFinalCheck")
    suspend fun getFinalChecks(): List<DisbursementFinalCheck>
}
