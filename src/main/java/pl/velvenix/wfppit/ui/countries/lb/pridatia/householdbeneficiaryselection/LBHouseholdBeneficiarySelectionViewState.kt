/*
 * Screen state for beneficiary selection: loading flag, optional household identifier and list
 * rows, empty by default.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class LBHouseholdBeneficiarySelectionViewState(
    override val isLoading: Boolean = false,
    val householdIdentifier: String? = null,
    val beneficiaries: List<SimpleListItemData> = emptyList(),
) : Loadable {
  /**
   * Copies with only the loading flag changed.
   */
  override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
