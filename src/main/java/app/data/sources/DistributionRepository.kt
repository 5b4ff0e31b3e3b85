/*
 * Declares the beneficiary operations as suspend functions for coroutine callers, on top of the
 * generic read repository. They cover single and list lookups by several keys, clearing, caching
 * and deleting by ids, fetching one page from the network, and submitting one record.
 */
package app.data.sources

import distribution3.LBBeneficiariesResponse as BeneficiariesResponse2
import distribution3.LBBeneficiary as Beneficiary2
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemType
import repository.ReadRepository

/**
 * Lebanon's beneficiaries: the site's pages from the server, kept and looked up on the device.
 */
interface DistributionRepository : ReadRepository<Beneficiary2> {
    suspend fun getBeneficiaryById(id: String): Beneficiary2?
    suspend fun getBeneficiariesByIdNumber(idNumber: String): List<Beneficiary2>
    suspend fun getBeneficiaries(): List<Beneficiary2>
    suspend fun getBeneficiariesByRealHouseholdId(realhouseholdid: String): List<Beneficiary2>
    suspend fun getBeneficiariesByHouseholdName(householdWfpName: String): List<Beneficiary2>
    suspend fun clearBeneficiaries()
    suspend fun cacheBeneficiaries(beneficiaries: Iterable<Beneficiary2>)
    /**
     * Fetches a single page per call, chosen by page number. The session, location, timestamp and
     * status list are further request inputs, so callers loop over pages themselves.
     */
    suspend fun getBeneficiariesFromNetwork(
        type: ItemType,
        sessionId: String,
        locationId: String,
        page: Int,
        timestamp: DateTime,
        networkStatus: List<String>,
    ): BeneficiariesResponse2
    suspend fun deleteBeneficiariesByIds(ids: Iterable<String>)
    suspend fun submitRequest(beneficiary: Beneficiary2)
}
