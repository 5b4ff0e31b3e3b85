/*
 * Defines the contract for turning one box-grouped distribution item into a ReturnedItemsGroup
 * row, with the full unit list available for name lookups.
 */
package item.mapping

import app.distribution.model.DistributionItemGroupedByBox
import pl.velvenix.domain.common.units.models.Unit
import returneditems.ui.ReturnedItemsGroup

interface ItemMapper {
    fun toListItem(
        item: DistributionItemGroupedByBox,
        allUnits: List<Unit>
    ): ReturnedItemsGroup
}
