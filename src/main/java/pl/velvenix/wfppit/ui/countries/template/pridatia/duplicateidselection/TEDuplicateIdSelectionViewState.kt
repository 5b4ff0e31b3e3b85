/*
 * Holds the rows the selection screen draws and the loading flag. withLoading lets the loading
 * helpers toggle the flag while keeping the rows.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The household's beneficiaries, one of whom collects.
 */
data class TEDuplicateIdSelectionViewState(
    override val isLoading: Boolean = false,
    val items: List<SimpleListItemData> = emptyList(),
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
