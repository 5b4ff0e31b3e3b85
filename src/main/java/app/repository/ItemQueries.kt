/*
 * Declares suspend lookups over items: all of them, by a list of ids, by ids narrowed to an
 * ItemType, or by an ItemToDistribution filter, with untyped results.
 */
package app.repository

import java.io.Serializable
import app.model.MZItemToDistribution as ItemToDistribution
import pl.velvenix.domain.common.types.ItemType

interface ItemQueries {
    suspend fun getAll(): Serializable
    suspend fun findByIds(ids: List<String>): Any
    suspend fun findByIdsAndType(ids: List<String>, type: ItemType): Any
    suspend fun findByFilter(filter: ItemToDistribution): Any
}
