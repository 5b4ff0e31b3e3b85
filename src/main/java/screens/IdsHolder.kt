package screens

import boxes.BoxEntry
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * A screen state that collects items: the instruments, their ids and barcodes, the whole boxes taken
 * in and the ids left out; each with* returns a changed copy.
 */
interface IdsHolder {
    val items: List<PaymentInstrument>
    val ids: List<String>
    val itemsBarcodes: List<String>
    val boxHandoverables: List<BoxEntry>
    val excludedIds: List<String>

    fun withItems(items: List<PaymentInstrument>): IdsHolder

    fun withIds(ids: List<String>): IdsHolder

    fun withItemsBarcodes(itemsBarcodes: List<String>): IdsHolder

    fun withBoxHandoverables(boxHandoverables: List<BoxEntry>): IdsHolder

    fun withExcludedIds(excludedIds: List<String>): IdsHolder
}
