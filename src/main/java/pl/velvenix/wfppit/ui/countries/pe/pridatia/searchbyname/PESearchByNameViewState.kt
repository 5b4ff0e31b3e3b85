/*
 * Holds the PE search-by-name screen's state: a loading flag, the typed query, the full
 * beneficiary list and the filtered list.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class PESearchByNameViewState(
    override val isLoading: Boolean = false,
    val query: String = "",
    val beneficiaries: List<SimpleListItemData> = emptyList(),
    val filteredBeneficiaries: List<SimpleListItemData> = emptyList()
): Loadable {
    /**
     * Returns a copy where only the loading flag changes, so the query and both lists stay as they
     * were.
     */
    override fun withLoading(isLoading: Boolean): Loadable {
        return copy(isLoading = isLoading)
    }
}
