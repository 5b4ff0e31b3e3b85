package mapping

import app.distribution.model.DistributionItem
import app.distribution.model2.ItemEntity
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The site's items as the return scanners list them, and as the return screen takes them.
 */
class DistributionItemMapper {
    fun map(item: ItemEntity) = DistributionItem(item.id, BoxTab.valueOf(item.boxTab.name), item.barcode, item.scopecardNumber,
        item.boxNumber, item.caseNumber, ItemSubType.valueOf(item.subType.name), item.householdId, item.toOfficeId, item.toUnitId,
        item.lastActionDate, ItemPhase.valueOf(item.phase.name))

    /**
     * As ItemEntity.toPaymentInstrument gives it: sub types with no payment instrument sub type leave
     * the type and sub type null.
     */
    fun toPaymentInstrument(item: DistributionItem): PaymentInstrument {
        val subType = PaymentInstrumentSubType.entries.firstOrNull { it.name == item.subType.name }
        return PaymentInstrument(item.id, item.barcode, "", item.scopecardNumber,
            DistributionBoxTab.entries.firstOrNull { it.name == item.boxTab.name }, item.boxNumber, null, item.phase.name,
            subType?.type, subType, null, null, item.householdId, null, null, null)
    }
}
