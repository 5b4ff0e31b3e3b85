package pl.velvenix.wfppit.domain.interactors.returnitems

import app.distribution.model.DistributionItem
import pl.velvenix.domain.common.types.ItemType

/**
 * Returns items from distribution to an office (to the cached CP unit when no office is given).
 */
interface ReturnItemsInteractor {
    suspend operator fun invoke(itemsType: ItemType, items: ArrayList<DistributionItem>, deviceToken: String?, officeId: String?)
}

/**
 * An item of the pit-2 item table as the return steps take it.
 */
fun app.distribution.model2.ItemEntity.toDistributionItem() = DistributionItem(
    id,
    pl.velvenix.domain.common.types.BoxTab.valueOf(boxTab.name),
    barcode,
    scopecardNumber,
    boxNumber,
    caseNumber,
    pl.velvenix.domain.common.types.ItemSubType.valueOf(subType.name),
    householdId,
    toOfficeId,
    toUnitId,
    lastActionDate,
    pl.velvenix.domain.common.types.ItemPhase.valueOf(phase.name),
)
