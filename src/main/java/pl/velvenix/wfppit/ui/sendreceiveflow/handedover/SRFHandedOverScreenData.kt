/*
 * Immutable state of the handed-over screen; all fields have defaults, so an empty instance means
 * nothing loaded, nothing selected and the search bar hidden.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import pl.velvenix.domain.common.types.Office
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.mvvm.Loadable

data class SRFHandedOverScreenData(override val isLoading: Boolean = false,
                                   val isCancelHandoverLoading: Boolean = false,
                                   val offices: List<Office> = emptyList(),
                                   val units: List<Unit> = emptyList(),
                                   val selectedBox: Box? = null,
                                   val isSearchBarVisible: Boolean = false): Loadable {
    /**
     * Only isLoading changes; the cancel-handover flag is separate and kept.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
