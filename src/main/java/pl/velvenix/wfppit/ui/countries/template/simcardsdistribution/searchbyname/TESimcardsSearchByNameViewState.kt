/*
 * Immutable state for the search screen: a loading flag, the query, the full beneficiary list and
 * the subset shown in the list. withLoading returns a copy with only isLoading changed.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class TESimcardsSearchByNameViewState(
    override val isLoading: Boolean = false,
    val query: String = "",
    val beneficiaries: List<SimpleListItemData> = emptyList(),
    val filteredBeneficiaries: List<SimpleListItemData> = emptyList()
) : Loadable {
    override fun withLoading(isLoading: Boolean): TESimcardsSearchByNameViewState =
        copy(isLoading = isLoading)
}
