package pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner

import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The cards a cancel scanner looks a code up in, as last loaded from the device: those waiting for
 * distribution, those distributed, and both together.
 */
data class CancelDistributionScanSettings(
    val strictMode: Boolean,
    val allPIsFromRestAndSqlite: List<PaymentInstrument> = emptyList(),
    val forDistributionItems: List<PaymentInstrument> = emptyList(),
    val distributedItems: List<PaymentInstrument> = emptyList(),
) {
    fun withAllItems(items: List<PaymentInstrument>) = copy(allPIsFromRestAndSqlite = items)

    fun withForDistributionItems(items: List<PaymentInstrument>) = copy(forDistributionItems = items)

    fun withDistributedItems(items: List<PaymentInstrument>) = copy(distributedItems = items)
}
