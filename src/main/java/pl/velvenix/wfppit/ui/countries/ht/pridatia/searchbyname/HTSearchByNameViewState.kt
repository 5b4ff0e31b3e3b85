/*
 * Holds the search screen's query, its full beneficiary list and a filtered list, all empty by
 * default; withLoading copies every field except the loading flag.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class HTSearchByNameViewState(
    override val isLoading: Boolean = false,
    val query: String = "",
    val beneficiaries: List<SimpleListItemData> = listOf(),
    val filteredBeneficiaries: List<SimpleListItemData> = listOf(),
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable {
        return this.copy(isLoading = loading)
    }
}
