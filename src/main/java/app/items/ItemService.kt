/*
 * Suspend contract for HtBeneficiary records: create, load, save, remove and sync, mostly keyed by
 * string id.
 */
package app.items

import ht.model.HTBeneficiary as HtBeneficiary
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.ItemType

interface ItemService {
    public abstract suspend fun clearCache(): Unit
    /**
     * Takes the type, id, name, count, date and a list of beneficiaries, and returns a nullable
     * beneficiary.
     */
    public abstract suspend fun createItem(
        itemType: ItemType,
        id: String,
        name: String,
        count: Int,
        date: DateTime,
        list: List<HtBeneficiary>
    ): HtBeneficiary?
    public abstract suspend fun deleteItem(
        id: String
    ): Any?
    public abstract suspend fun loadAll(): List<HtBeneficiary>?
    public abstract suspend fun loadItem(id: String): HtBeneficiary?
    public abstract suspend fun loadItemSubtypes(
        id: String
    ): List<HtBeneficiary>?
    public abstract suspend fun removeItems(
        valueList: Iterable<String>
    ): Unit
    /**
     * Single and batch saves are separate calls, and both return nothing.
     */
    public abstract suspend fun saveItem(
        item: HtBeneficiary
    ): Unit
    public abstract suspend fun saveItems(
        items: Iterable<HtBeneficiary>
    ): Unit
    /**
     * Keyed by one id and returns a nullable list.
     */
    public abstract suspend fun syncItems(
        id: String
    ): List<HtBeneficiary>?
}
