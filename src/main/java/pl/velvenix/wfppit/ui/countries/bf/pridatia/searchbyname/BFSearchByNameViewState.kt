/*
 * Holds the search-by-name screen state: the typed query, the full beneficiary list and the
 * filtered list. By default all are empty and the screen is not loading.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class BFSearchByNameViewState(
  override val isLoading: Boolean = false,
  val query: String = "",
  val beneficiaries: List<SimpleListItemData> = emptyList(),
  val filteredBeneficiaries: List<SimpleListItemData> = emptyList()
) : Loadable {
  override fun withLoading(isLoading: Boolean): Loadable {
    return copy(isLoading = isLoading)
  }
}
