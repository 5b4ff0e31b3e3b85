/*
 * Read repository for ZWBeneficiary adding loads of all, one or a list by id, plus a single save;
 * only loadAllItems returns a non-null list.
 */
package app.sync

import repository.ReadRepository
import app.distribution2.ZWBeneficiary as Beneficiary2

interface ItemSyncService : ReadRepository<Beneficiary2> {
    public abstract suspend fun loadAllItems(): List<Beneficiary2>
    public abstract suspend fun loadItem(
        id: String
    ): Beneficiary2?
    public abstract suspend fun loadItems(
        id: String
    ): List<Beneficiary2>?
    public abstract suspend fun saveItem(
        item: Beneficiary2
    ): Unit
}
