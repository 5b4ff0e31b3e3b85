/*
 * Query result that embeds an ItemEntity's columns plus an itemsCount column computed by the
 * query.
 */
package app.distribution.model2

import androidx.room.Embedded

data class ItemGroupedByBoxEntity(
    @Embedded
    val itemEntity: ItemEntity,

    val itemsCount: Int,
)
