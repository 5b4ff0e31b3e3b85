package pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The site's beneficiaries, and those whose name holds the search phrase.
 */
data class CMSearchByNameState(
    override val isLoading: Boolean = false,
    val searchPhrase: String = "",
    val beneficiaries: List<SimpleListItemData> = emptyList(),
    val filteredBeneficiaries: List<SimpleListItemData> = emptyList(),
) : Loadable {
    override fun withLoading(isLoading: Boolean): CMSearchByNameState = copy(isLoading = isLoading)
}
