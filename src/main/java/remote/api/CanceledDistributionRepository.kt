package remote.api

import app.distribution.model.CanceledDistribution

/**
 * The cancelled card distributions of the device: kept on it, then sent. ItemCatalogApi, which the DI
 * hands to the cancel use cases, extends it.
 */
interface CanceledDistributionRepository {

  /**
   * Keeps the cancellation on the device and returns it with its new id.
   */
  suspend fun checkItem(canceledItem: CanceledDistribution): CanceledDistribution

  /**
   * Takes the same CanceledDistribution as checkItem; sends it and returns the server's readiness token.
   */
  suspend fun submitItem(canceledItem: CanceledDistribution): String?
}
