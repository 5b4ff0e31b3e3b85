/*
 * Immutable state for the add-cards step of the send/receive flow, exposing loading, item, id,
 * barcode, box and exclusion lists through the Loadable and IdsHolder contracts. Every with-method
 * returns a copy with one field replaced, so callers must keep the returned instance. The action
 * and units fields sit outside both interfaces and change only through copy.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import boxes.BoxEntry
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import screens.IdsHolder

data class SRFAddCardsSharedData(
    override val isLoading: Boolean = false,
    override val items: List<PaymentInstrument> = emptyList(),
    override val ids: List<String> = emptyList(),
    override val itemsBarcodes: List<String> = emptyList(),
    override val boxHandoverables: List<BoxEntry> = emptyList(),
    override val excludedIds: List<String> = emptyList(),
    val action: Int = 0,
    val units: List<Unit> = emptyList(),
) : Loadable, IdsHolder {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    override fun withItemsBarcodes(itemsBarcodes: List<String>) = copy(itemsBarcodes = itemsBarcodes)

    override fun withBoxHandoverables(boxHandoverables: List<BoxEntry>) = copy(boxHandoverables = boxHandoverables)

    override fun withExcludedIds(excludedIds: List<String>) = copy(excludedIds = excludedIds)
    override fun withItems(items: List<PaymentInstrument>) = copy(items = items)
    override fun withIds(ids: List<String>) = copy(ids = ids)
}
