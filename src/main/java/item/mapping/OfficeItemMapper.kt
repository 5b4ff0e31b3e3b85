/*
 * Builds a ReturnedItemsGroup for one box by copying the box number, item count, last action date
 * and sub-type, and by deriving a display name for the recipient. The office name comes from
 * OfficeHelper and the unit name comes from the supplied unit list.
 */
package item.mapping

import app.distribution.model.DistributionItemGroupedByBox
import app.distribution.model.concat3
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.data.network.OfficeHelper
import returneditems.ui.ReturnedItemsGroup

class OfficeItemMapper(val officeHelper: OfficeHelper) : ItemMapper {
    override fun toListItem(
        item: DistributionItemGroupedByBox,
        allUnits: List<Unit>
    ): ReturnedItemsGroup {
        val boxNumber = item.distributionItem.boxNumber
        val distributionItemsCount = item.distributionItemsCount
        // A missing office id becomes an empty string in the result, and the office-name lookup
        // below is then skipped.
        val toOfficeId = item.distributionItem.toOfficeId ?: ""
        val toUnitId = item.distributionItem.toUnitId
        val officeName = item.distributionItem.toOfficeId?.let { officeHelper.getOfficeName(it) }
        // singleOrNull gives null when no unit matches the id and also when more than one unit
        // does, so duplicate ids leave only the office name.
        val unitName = allUnits.filter { it.id.equals(toUnitId) }.singleOrNull()?.name
        // Office and unit are joined only when both names are known
        val beneficiaryName = if (unitName == null) {
            officeName ?: ""
        } else if (officeName != null) {
            concat3(officeName, " - ", unitName)
        } else {
            unitName
        }

        return ReturnedItemsGroup(
            boxNumber = boxNumber,
            distributionItemsCount = distributionItemsCount,
            lastActionDateTime = item.distributionItem.lastActionDate,
            toOfficeId = toOfficeId,
            beneficiaryName = beneficiaryName,
            itemType = item.distributionItem.subType
        )
    }
}
