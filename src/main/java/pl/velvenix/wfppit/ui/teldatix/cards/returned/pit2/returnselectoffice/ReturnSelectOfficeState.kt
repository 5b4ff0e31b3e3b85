package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice

import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem

/**
 * The items to return, the offices to return them to and the one chosen; returnedCount, once set,
 * is how many of the items returned had been distributed.
 */
data class ReturnSelectOfficeState(
    override val isLoading: Boolean = false,
    val items: List<StandaloneItem> = emptyList(),
    val offices: List<Unit> = emptyList(),
    val selectedOffice: Unit? = null,
    val returnedCount: Int? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
