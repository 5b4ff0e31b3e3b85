/*
 * Suspending contract to bulk-insert, clear and search DisbursementBasketEntry records by a query
 * string.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.DisbursementBasketEntry

interface DisbursementBasketDao {
    suspend fun insertBeneficiaries(beneficiaries: ArrayList<DisbursementBasketEntry>)

    suspend fun deleteAll()

    suspend fun findBeneficiaries(query: String): List<DisbursementBasketEntry>
}
