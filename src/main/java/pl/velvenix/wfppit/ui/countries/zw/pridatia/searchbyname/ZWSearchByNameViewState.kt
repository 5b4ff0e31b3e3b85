/*
 * Immutable state of the search-by-name screen: a loading flag, the current query, the full list
 * and a filtered list, all empty or false by default.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class ZWSearchByNameViewState(
    override val isLoading: Boolean = false,
    val query: String = "",
    val beneficiaries: List<SimpleListItemData> = emptyList(),
    val filteredBeneficiaries: List<SimpleListItemData> = emptyList()
) : Loadable {
    /**
     * This is the Loadable hook; copy changes only the flag and keeps the query and both lists.
     */
    override fun withLoading(loading: Boolean): ZWSearchByNameViewState = copy(isLoading = loading)
}
