/*
 * Room access to the disbursementdistribution table, run as suspend calls. Rows can be inserted
 * strictly, written over by key, updated, read back or deleted. Sync tracking works by reading
 * rows whose syncStatus is not 'success' and then writing them back with @Update.
 */
package pl.velvenix.wfppit.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import pl.velvenix.wfppit.domain.model.DisbursementDistribution
import pl.velvenix.wfppit.domain.model.countries.ps.PSDisbursementDistribution
import pl.velvenix.wfppit.domain.model.countries.td.TDDisbursementDistribution

@Dao
interface DisbursementDistributionDao {
    /**
     * ABORT makes the call fail on any key conflict, so use it only for rows not yet stored.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertDistributions(disbursementDistributions: List<DisbursementDistribution>)

    /**
     * REPLACE deletes a conflicting row and inserts the new one, so the whole row is overwritten
     * rather than merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDistributions(disbursementDistributions: List<DisbursementDistribution>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePsDistribution(psDisbursementDistribution: PSDisbursementDistribution)

    @Query("SELECT * FROM disbursementdistribution")
    suspend fun getDistributions(): List<DisbursementDistribution>

    @Delete
    suspend fun deleteDistributions(disbursementDistributions: List<DisbursementDistribution>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceDistributions(disbursementDistributions: List<DisbursementDistribution>)

    /**
     * IS NOT also matches rows whose syncStatus is NULL, which != would skip.
     */
    @Query("SELECT * FROM disbursementdistribution WHERE syncStatus is not 'success'")
    suspend fun getPendingDistributions(): List<DisbursementDistribution>

    /**
     * Rows are matched by primary key and overwritten with the passed values, so the caller must
     * set syncStatus on them first.
     */
    @Update
    suspend fun markDistributionsSynced(disbursementDistributions: List<DisbursementDistribution>)

    @Query("SELECT * FROM disbursementdistribution WHERE syncStatus is not 'success'")
    suspend fun getUnsyncedDistributions(): List<DisbursementDistribution>

    @Delete
    suspend fun deleteStaleDistributions(disbursementDistributions: List<DisbursementDistribution>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTdDistribution(tdDisbursementDistribution: TDDisbursementDistribution)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDistribution(disbursementDistribution: DisbursementDistribution)
}
