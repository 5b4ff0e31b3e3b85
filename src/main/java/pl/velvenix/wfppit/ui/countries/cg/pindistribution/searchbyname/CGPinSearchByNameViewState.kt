/*
 * Immutable state for searching beneficiaries by name: the query, the full beneficiary list and
 * the matched subset, plus a loading flag.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname

import pl.velvenix.wfppit.mvvm.Loadable
import app.ui.SimpleListItemData

data class CGPinSearchByNameViewState(
  override val isLoading: Boolean = false,
  val query: String = "",
  val beneficiaries: List<SimpleListItemData> = emptyList(),
  val filteredBeneficiaries: List<SimpleListItemData> = emptyList(),
) : Loadable {
  /**
   * Returns a copy with only isLoading changed, so the query and both lists carry over.
   */
  override fun withLoading(loading: Boolean): CGPinSearchByNameViewState = copy(isLoading = loading)

  /**
   * The rows the screen lists: the beneficiaries the query matches.
   */
  val listItems get() = filteredBeneficiaries
}
