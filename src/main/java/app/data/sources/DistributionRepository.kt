package app.data.sources

import distribution3.LBBeneficiary as Beneficiary2
import java.io.Serializable
import repository.ReadRepository

/**
 * Reads Beneficiary2 records through ReadRepository and adds fetch and submit calls keyed by
 * country code.
 */
interface DistributionRepository : ReadRepository<Beneficiary2> {
    suspend fun fetchLocations(countryCode: String)
    /**
     * Results are typed only as Serializable?, so callers must cast them and handle null.
     */
    suspend fun fetchDistributionSummary(countryCode: String): Serializable?
    suspend fun fetchCurrentSession(): Serializable?
    suspend fun fetchItemsByType(type: String): Serializable?
    suspend fun fetchDistributionSite(distributionSiteId: String): Serializable?
    suspend fun submitRequest(beneficiary: Beneficiary2?)
}
