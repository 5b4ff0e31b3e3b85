/*
 * Declares suspend read access to distribution sites, points, governorates and site details as
 * SSBeneficiary values, each wrapped in Result, on top of ReadRepository.
 */
package distribution.datasource

import ui.SSBeneficiary
import repository.ReadRepository

interface DistributionSiteDataSource : ReadRepository<SSBeneficiary> {
    suspend fun fetchDistributionSites(governorateId: String): Result<List<SSBeneficiary>>
    suspend fun fetchDistributionPoints(siteId: String): Result<List<SSBeneficiary>>
    suspend fun fetchGovernorates(): Result<List<SSBeneficiary>>
    suspend fun fetchSiteDetails(siteId: String): Result<SSBeneficiary?>
    suspend fun fetchGovernorateSites(governorateId: String): Result<List<SSBeneficiary>>
    /**
     * The only write here; it returns no Result.
     */
    suspend fun saveSite(site: SSBeneficiary)
}
