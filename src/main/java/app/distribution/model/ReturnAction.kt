/*
 * Groups returned items of one item type with the office and unit they go to; id may be null.
 */
package app.distribution.model

import pl.velvenix.domain.common.types.ItemType
import returns.ReturnedItem

data class ReturnAction (
    val id: Int?,
    val items: List<ReturnedItem>,
    val itemType: ItemType,
    val toOfficeId: String,
    val toUnitId: String
)
