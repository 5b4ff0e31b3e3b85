package mapping

import boxes.BoxEntry
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import screens.IdsHolder

/**
 * Single cards join the list, their ids and barcodes; cards already in it are not added twice.
 */
@Suppress("UNCHECKED_CAST")
fun <T : IdsHolder> addInstruments(state: T, list: List<PaymentInstrument>, messenger: MessageDisplayer): T {
    if (list.any { it in state.items }) {
        messenger.showMessage(R.string.some_items_are_already_is_in_list)
    }
    val added = list.filter { it !in state.items }.distinct()
    return state.withItems(state.items + added)
        .withIds(state.ids + added.map { it.id })
        .withItemsBarcodes(state.itemsBarcodes + added.map { it.barcode }) as T
}

/**
 * Whole boxes join with their cards; none is added when any of their cards is already in the list.
 */
@Suppress("UNCHECKED_CAST")
fun <T : IdsHolder> addBoxItems(state: T, list: List<Box>, messenger: MessageDisplayer): T {
    val items = list.flatMap { it.paymentInstruments }
    if (items.any { it in state.items }) {
        messenger.showMessage(R.string.some_items_are_already_is_in_list)
        return state
    }
    return state.withItems(state.items + items)
        .withIds(state.ids + list.map { it.id })
        .withBoxHandoverables(state.boxHandoverables + list.map { BoxEntry(it.number, "", mutableListOf()) }) as T
}

/**
 * Takes the card out of the list. A card of a whole box is left out of the box by its id, and the
 * box no longer goes whole: its other cards go by barcode.
 */
@Suppress("UNCHECKED_CAST")
fun <T : IdsHolder> removeInstrument(state: T, instrument: PaymentInstrument): T {
    val items = state.items - instrument
    if (instrument.id in state.ids) {
        return state.withItems(items)
            .withIds(state.ids - instrument.id)
            .withItemsBarcodes(state.itemsBarcodes - instrument.barcode) as T
    }
    val boxItems = items.filter { it.boxNumber == instrument.boxNumber }
    return state.withItems(items)
        .withExcludedIds(state.excludedIds + instrument.id)
        .withBoxHandoverables(state.boxHandoverables.filter { it.boxSerialNumber != instrument.boxNumber })
        .withItemsBarcodes(state.itemsBarcodes + boxItems.map { it.barcode }.filter { it !in state.itemsBarcodes }) as T
}
