/*
 * Holds the immutable state of the change-site screen: the loading flag, the payment instruments
 * with their ids and barcodes, box entries, excluded ids, the distribution sites offered and the
 * one chosen. Each with-method returns a copy with one field replaced, so callers update state by
 * swapping in a new instance rather than changing this one.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import boxes.BoxEntry
import app.distribution.model.Location
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import screens.IdsHolder

/**
 * Every field has an empty, false or null default, so ChangeSiteScreenData() is the blank state
 * the view model starts from and resets to.
 */
data class ChangeSiteScreenData(
    override val isLoading: Boolean = false,
    override val items: List<PaymentInstrument> = emptyList(),
    override val ids: List<String> = emptyList(),
    override val itemsBarcodes: List<String> = emptyList(),
    override val boxHandoverables: List<BoxEntry> = emptyList(),
    override val excludedIds: List<String> = emptyList(),
    val distributionSites: List<Location> = emptyList(),
    val selectedDistributionSite: Location? = null
) : Loadable, IdsHolder {
    override fun withBoxHandoverables(boxHandoverables: List<BoxEntry>): ChangeSiteScreenData {
        return copy(boxHandoverables = boxHandoverables)
    }

    override fun withIds(ids: List<String>): ChangeSiteScreenData {
        return copy(ids = ids)
    }

    override fun withExcludedIds(excludedIds: List<String>): ChangeSiteScreenData {
        return copy(excludedIds = excludedIds)
    }

    override fun withItems(items: List<PaymentInstrument>): ChangeSiteScreenData {
        return copy(items = items)
    }

    override fun withItemsBarcodes(barcodes: List<String>): ChangeSiteScreenData {
        return copy(itemsBarcodes = barcodes)
    }

    override fun withLoading(loading: Boolean): ChangeSiteScreenData {
        return copy(isLoading = loading)
    }
}
