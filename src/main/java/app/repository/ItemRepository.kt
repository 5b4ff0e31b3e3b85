/*
 * Extends ReadRepository over Beneficiary2 with suspend calls for an item list and, per id,
 * details, history and summary, plus getItem and saveItem. Details and history may return null.
 */
package app.repository

import repository.ReadRepository
import java.io.Serializable
import app.model.MZBeneficiary as Beneficiary2

interface ItemRepository : ReadRepository<Beneficiary2> {
    suspend fun getItemList(): Serializable
    suspend fun getItemDetails(id: String): Serializable?
    suspend fun getItemHistory(id: String): Serializable?
    suspend fun getItemSummary(id: String): Serializable

    suspend fun getItem(id: String): Any
    suspend fun saveItem(item: Beneficiary2)
}
