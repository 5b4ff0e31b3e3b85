/*
 * Immutable state for the add-cards flow: a loading flag, instruments, barcodes, box entries, and
 * included and excluded ids, all empty or false by default. Each with method returns a copy with
 * one field replaced, so callers build new state by chaining these copies.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import boxes.BoxEntry
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import screens.IdsHolder

data class AddCardsSharedData(
    override val isLoading: Boolean = false,
    override val items: List<PaymentInstrument> = emptyList(),
    override val itemsBarcodes: List<String> = emptyList(),
    override val boxHandoverables: List<BoxEntry> = emptyList(),
    override val ids: List<String> = emptyList(),
    override val excludedIds: List<String> = emptyList(),
) : Loadable, IdsHolder {

    override fun withIds(ids: List<String>): AddCardsSharedData = copy(ids = ids)

    /**
     * This returns itemsBarcodes, not the ids field; the ids set by withIds are read only through
     * the ids property.
     */
    fun getIdsList(): List<String> = itemsBarcodes

    override fun withItems(items: List<PaymentInstrument>): AddCardsSharedData = copy(items = items)

    override fun withLoading(loading: Boolean): AddCardsSharedData = copy(isLoading = loading)

    override fun withItemsBarcodes(barcodes: List<String>): AddCardsSharedData = copy(itemsBarcodes = barcodes)

    override fun withExcludedIds(excludedIds: List<String>): AddCardsSharedData = copy(excludedIds = excludedIds)

    override fun withBoxHandoverables(boxHandoverables: List<BoxEntry>): AddCardsSharedData = copy(boxHandoverables = boxHandoverables)
}
