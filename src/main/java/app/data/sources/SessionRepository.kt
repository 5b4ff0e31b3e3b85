/*
 * Extends the base item repository with suspend lookups by id and by country code plus document
 * id, each able to return null.
 */
package app.data.sources

import distribution3.LBItem as Item
import repository.ItemRepositoryBase

interface SessionRepository : ItemRepositoryBase<Item> {
    suspend fun findById(id: String): Item?
    suspend fun findByCountry(countryCode: String, documentId: String): Item?
}
