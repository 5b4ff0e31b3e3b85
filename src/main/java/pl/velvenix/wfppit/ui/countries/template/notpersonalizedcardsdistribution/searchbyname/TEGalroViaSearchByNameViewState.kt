/*
 * Holds the search-by-name screen state: the query, the full beneficiary list and a filtered list.
 * withLoading returns a copy that changes only the loading flag and keeps the query and lists as
 * they were.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname

import app.ui.SimpleListItemData

import pl.velvenix.wfppit.mvvm.Loadable

data class TEGalroViaSearchByNameViewState(
    override val isLoading : Boolean = false,
    val query : String = "",
    val beneficiaries : List<SimpleListItemData> = listOf(),
    val filteredBeneficiaries : List<SimpleListItemData> = listOf()
) : Loadable {

    override fun withLoading(loading: Boolean): TEGalroViaSearchByNameViewState {
        return copy(isLoading = loading)
    }

}
