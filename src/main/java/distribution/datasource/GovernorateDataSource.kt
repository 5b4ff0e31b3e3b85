/*
 * Adds two Item lookups, each returning a nullable Item inside Result, to ItemRepositoryBase.
 */
package distribution.datasource

import ui.Item
import repository.ItemRepositoryBase

interface GovernorateDataSource : ItemRepositoryBase<Item> {
    suspend fun fetchDistributionSitesByGovernorate(governorateId: String, siteId: String): Result<Item?>
    suspend fun fetchGovernorateById(id: String): Result<Item?>
}
