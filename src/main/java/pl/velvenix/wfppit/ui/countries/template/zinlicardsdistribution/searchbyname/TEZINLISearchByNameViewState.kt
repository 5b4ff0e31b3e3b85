/*
 * Immutable state for the search screen: the query, the full beneficiary list and its filtered
 * subset, plus the loading flag that Loadable requires.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname

import pl.velvenix.wfppit.mvvm.Loadable
import app.ui.SimpleListItemData

data class TEZINLISearchByNameViewState(
    override val isLoading: Boolean = false,
    val query: String = "",
    val beneficiaries: List<SimpleListItemData> = emptyList(),
    val filteredBeneficiaries: List<SimpleListItemData> = emptyList()
) : Loadable {
    override fun withLoading(loading: Boolean): TEZINLISearchByNameViewState = copy(isLoading = loading)
}
