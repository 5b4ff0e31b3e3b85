/*
 * Immutable state for the search-by-name screen: the typed query, the full beneficiary list and
 * its filtered subset. withLoading returns a copy that differs only in the loading flag.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname

import pl.velvenix.wfppit.mvvm.Loadable
import app.ui.SimpleListItemData

public data class LBSearchByNameViewState(
    public override val isLoading: Boolean = false,
    public val query: String = "",
    public val beneficiaries: List<SimpleListItemData> = emptyList(),
    public val filteredBeneficiaries: List<SimpleListItemData> = emptyList(),
) : Loadable {
    public override fun withLoading(loading: Boolean): LBSearchByNameViewState = copy(isLoading = loading)
}
