/*
 * Immutable state for the selection screen: a loading flag, the entered identifier and the list
 * rows. withLoading returns a copy with only the flag changed.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class LBDuplicateIdSelectionViewState(
    override val isLoading: Boolean = false,
    val personalId: String = "",
    val beneficiaries: List<SimpleListItemData> = emptyList(),
) : Loadable {

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

}
