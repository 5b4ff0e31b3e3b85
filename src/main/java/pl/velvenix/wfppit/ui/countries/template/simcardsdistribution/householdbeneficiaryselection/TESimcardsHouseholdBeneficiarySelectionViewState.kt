/*
 * Holds the immutable state of the household beneficiary selection screen: a loading flag, the
 * household identifier and the beneficiary list items.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection

import pl.velvenix.wfppit.mvvm.Loadable
import app.ui.SimpleListItemData

data class TESimcardsHouseholdBeneficiarySelectionViewState(
  override val isLoading: Boolean = false,
  val householdIdentifier: String? = null,
  val beneficiaries: List<SimpleListItemData> = listOf()
) : Loadable {
  /** The household under the name the content reads (DuplicateIdSelectionContent's case 13). */
  val householdId: String? get() = householdIdentifier

  /**
   * Returns a copy, so the identifier and list survive a loading toggle. The result is typed
   * Loadable, so a caller needing the concrete state must cast it.
   */
  override fun withLoading(isLoading: Boolean): Loadable {
    return copy(isLoading = isLoading)
  }
}
