/*
 * Declares suspend operations on DisbursementEvent rows: a single insert returning a Long, a bulk
 * insert, clearing, and a query filtered by transaction hash, household name, variant and date.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.DisbursementEvent
import java.util.ArrayList
import java.util.Date

interface DisbursementDao {

    suspend fun insertDisbursement(event: DisbursementEvent): Long

    suspend fun insertAll(events: ArrayList<DisbursementEvent>)

    suspend fun clearAll()

    suspend fun queryDisbursements(
        transactionHash: String,
        householdName: String,
        variant: String,
        date: Date,
    ): List<DisbursementEvent>
}
