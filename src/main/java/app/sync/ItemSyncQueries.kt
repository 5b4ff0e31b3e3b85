/*
 * Base repository for ZWItem plus lookup by name and kind, which yields a beneficiary, and removal
 * by id, which yields the item.
 */
package app.sync

import repository.ItemRepositoryBase
import app.distribution2.ZWBeneficiary as Beneficiary2
import app.distribution2.ZWItem as Item

interface ItemSyncQueries : ItemRepositoryBase<Item> {
    public abstract suspend fun findItem(name: String, kind: String): Beneficiary2?
    public abstract suspend fun removeItem(
        id: String
    ): Item?
}
