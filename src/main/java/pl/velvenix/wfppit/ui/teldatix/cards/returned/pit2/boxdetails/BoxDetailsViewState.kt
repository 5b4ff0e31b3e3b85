/*
 * Immutable state of the box details screen. The defaults describe an empty box that is not
 * loading, and withLoading returns a copy that changes only the loading flag.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails

import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem

data class BoxDetailsViewState(
    override val isLoading: Boolean = false,
    val returnedItemsQuantity: String = "",
    val itemType: ItemSubType? = null,
    val boxNumber: String = "",
    val returnedItemsList: List<StandaloneItem> = listOf()
) : Loadable {
    override fun withLoading(isLoading: Boolean): BoxDetailsViewState =
        copy(isLoading = isLoading)
}
