/*
 * Declares a suspending lookup that turns a barcode and item type into a distribution item, or
 * null.
 */
package app.items.api

import app.distribution.model.DistributionItem
import pl.velvenix.domain.common.types.ItemType

interface ItemFetcher {
    suspend fun fetchItems(
        barcode: String,
        documentType: ItemType,
        limitToHousehold: Boolean
    ): DistributionItem?
}
