package app.provider2

import distribution3.LBItem
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBCardFlowData

/**
 * A Lebanon scope card as the distribution flow carries it.
 */
class ItemMapper {
    fun map(item: LBItem) = LBCardFlowData(item.id, item.barcode, item.scopecardNumber.orEmpty(), item.boxNumber,
        item.householdId.orEmpty(), item.lastActionDate)
}
