/*
 * Same two governorate lookups as GovernorateDataSource, but over CGItem aliased as Item, each
 * returning Result of a nullable Item.
 */
package distribution.repository

import app.distribution.model3.CGItem as Item
import repository.ItemRepositoryBase

interface GovernorateRepository : ItemRepositoryBase<Item> {
    suspend fun fetchDistributionSitesByGovernorate(governorateId: String, siteId: String): Result<Item?>
    suspend fun fetchGovernorateById(id: String): Result<Item?>
}
