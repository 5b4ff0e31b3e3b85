/*
 * Immutable screen state for choosing among duplicate cards tied to one personal ID; withLoading
 * copies it with only the loading flag changed and keeps the other fields.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class CDSimcardsDuplicateIdSelectionViewState(
    override val isLoading: Boolean = false,
    val personalId: String = "",
    val duplicateCards: List<SimpleListItemData> = emptyList(),
) : Loadable {

    override fun withLoading(isLoading: Boolean): CDSimcardsDuplicateIdSelectionViewState {
        return copy(isLoading = isLoading)
    }
}
