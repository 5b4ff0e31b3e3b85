package distribution.datasource

import ui.Beneficiary2
import repository.ReadRepository

interface DistributionSiteDataSource : ReadRepository<Beneficiary2> {
    suspend fun fetchDistributionSites(governorateId: String): Result<List<Beneficiary2>>
    suspend fun fetchDistributionPoints(siteId: String): Result<List<Beneficiary2>>
    suspend fun fetchGovernorates(): Result<List<Beneficiary2>>
    suspend fun fetchSiteDetails(siteId: String): Result<Beneficiary2?>
    suspend fun fetchGovernorateSites(governorateId: String): Result<List<Beneficiary2>>
    /**
     * Unlike the fetch calls, saving returns no Result, so callers get no failure value to
     * inspect.
     */
    suspend fun saveSite(site: Beneficiary2)
}
