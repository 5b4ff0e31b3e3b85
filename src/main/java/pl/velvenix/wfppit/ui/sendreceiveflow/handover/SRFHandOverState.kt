/*
 * The hand-over screen's state is immutable: each with function returns a copy that changes one
 * field. Its overrides let code that knows only Loadable or IdsHolder set the loading flag and the
 * gathered lists without knowing this type. Several getters are aliases, so screens can read the
 * same data under different names.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import boxes.BoxEntry
import pl.velvenix.domain.common.types.Office
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import screens.IdsHolder

/**
 * The hand-over screen's state: the cards and whole boxes gathered, the office and unit they go to.
 * A box chosen from a list (selectedBox) is only shown, not handed over from here.
 */
data class SRFHandOverState(
    override val isLoading: Boolean = false,
    override val items: List<PaymentInstrument> = emptyList(),
    override val ids: List<String> = emptyList(),
    override val itemsBarcodes: List<String> = emptyList(),
    override val boxHandoverables: List<BoxEntry> = emptyList(),
    override val excludedIds: List<String> = emptyList(),
    val selectedBox: Box? = null,
    val selectedOffice: Office? = null,
    val selectedUnit: Unit? = null,
    val units: List<Unit> = emptyList(),
) : Loadable, IdsHolder {
    /**
     * True only while selectedBox is null, so a state that shows a box from a list reads as not
     * ready for hand-over.
     */
    val canHandOver: Boolean get() = selectedBox == null

    val box: Box? get() = selectedBox

    /**
     * instruments and paymentInstruments both return items unchanged.
     */
    val instruments: List<PaymentInstrument> get() = items

    val paymentInstruments: List<PaymentInstrument> get() = items

    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    fun withSelectedOffice(office: Office?) = copy(selectedOffice = office)

    /**
     * Does the same as withItems; load() uses it to store the box's cards fetched from the server.
     */
    fun withInstruments(instruments: List<PaymentInstrument>) = copy(items = instruments)

    override fun withItems(items: List<PaymentInstrument>) = copy(items = items)

    override fun withIds(ids: List<String>) = copy(ids = ids)

    override fun withItemsBarcodes(itemsBarcodes: List<String>) = copy(itemsBarcodes = itemsBarcodes)

    override fun withBoxHandoverables(boxHandoverables: List<BoxEntry>) = copy(boxHandoverables = boxHandoverables)

    override fun withExcludedIds(excludedIds: List<String>) = copy(excludedIds = excludedIds)
}
