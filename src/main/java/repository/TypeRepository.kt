/*
 * Declares saving a GTItemToDistribution and fetching types for a list, for a list and an
 * ItemType, or as one full list.
 */
package repository

import app.beneficiaries.GTItemToDistribution
import pl.velvenix.domain.common.types.ItemType

interface TypeRepository {

  suspend fun saveType(typeToDistribution: GTItemToDistribution): Any

    suspend fun fetchTypesFor(typeList: List<*>, type: ItemType): Any

  suspend fun fetchAllTypes(typeList: List<*>): Any

    suspend fun fetchTypeList(): Any
}
