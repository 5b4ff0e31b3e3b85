/*
 * Screen state for choosing a household's beneficiary: the household code, the beneficiary list
 * rows, and a loading flag that withLoading sets through copy.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class MGHouseholdBeneficiarySelectionViewState(
    override val isLoading: Boolean = false,
    val householdIdentifier: String? = null,
    val beneficiaries: List<SimpleListItemData> = emptyList()
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
