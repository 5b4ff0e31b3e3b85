/*
 * Declares access to distribution data keyed by date and box tab. Suspend calls fetch, load, save,
 * update, reset, delete, remove and clear distributions. Non-suspending calls return a box store,
 * a distribution store and an observable stream. Apart from saveItems, every suspend call returns
 * Any, which leaves the result type to each implementation.
 */
package remote.api

import app.distribution.model.DistributionItem
import kotlinx.coroutines.flow.m_2
import pl.velvenix.data.common.distribution.BoxStore
import pl.velvenix.data.common.distribution.MappedFlow
import pl.velvenix.domain.common.types.BoxTab

interface DistributionApi {

  /**
   * Unlike fetchDistribution, this call takes its date parameter as a BoxTab rather than a String.
   */
  suspend fun fetchBoxDistribution
    (distributionDate: BoxTab, particularBoxTab: String):

        Any

    fun getBoxStore(id: String):BoxStore

  suspend fun fetchDistribution(distributionDate: String, particularBoxTab: String): Any

  fun getDistributionStore(): MappedFlow

  suspend fun saveItems(items: List<DistributionItem>)

  /**
   * The star projection leaves the element type of the returned m_2 unspecified.
   */
  fun observeDistribution(): m_2<*>

    suspend fun loadDistribution(distributionDate: String): Any

    suspend fun saveBoxDistribution(distributionDate: String, particularBoxTab: String, value: BoxTab): Any

  suspend fun updateDistribution(distributionDate: String, particularBoxTab: String): Any

    suspend fun resetDistribution (distributionDate: String): Any

    suspend fun deleteDistribution(distributionDate: String): Any

    suspend fun removeDistribution(distributionDate: String): Any

    suspend fun updateBoxDistribution(distributionDate: BoxTab, particularBoxTab: String):Any

    /**
     * Covers several box tabs for one date in a single call.
     */
    suspend fun saveDistributions(distributionDate: String, particularBoxTabs: List<String>): Any

    suspend fun clearDistribution(distributionDate: String):Any
}
