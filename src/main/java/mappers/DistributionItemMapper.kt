package mappers

import app.distribution.model.DistributionItem
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem

/**
 * A distribution item as the item rows show it.
 */
class DistributionItemMapper {
    fun map(item: DistributionItem): StandaloneItem = StandaloneItem(
        item.id, item.boxTab, item.boxNumber, item.barcode, item.scopecardNumber, item.subType,
        item.householdId, item.lastActionDate, item.phase,
    )
}
