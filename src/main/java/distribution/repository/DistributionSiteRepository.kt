/*
 * Mirrors DistributionSiteDataSource's read methods, but over CGBeneficiary under the alias
 * Beneficiary2 and without saveSite; every fetch is suspend and wrapped in Result.
 */
package distribution.repository

import app.distribution.model3.CGBeneficiary as Beneficiary2
import repository.ReadRepository

interface DistributionSiteRepository : ReadRepository<Beneficiary2> {
    suspend fun fetchDistributionSites(governorateId: String): Result<List<Beneficiary2>>
    suspend fun fetchDistributionPoints(siteId: String): Result<List<Beneficiary2>>
    suspend fun fetchGovernorates(): Result<List<Beneficiary2>>
    suspend fun fetchSiteDetails(siteId: String): Result<Beneficiary2?>
    suspend fun fetchGovernorateSites(governorateId: String): Result<List<Beneficiary2>>
}
