package pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The household (or ID) read, and the beneficiaries who share it, one row each.
 */
data class HouseholdBeneficiarySelectionState(
    override val isLoading: Boolean = false,
    val householdInfo: String = "",
    val items: List<SimpleListItemData> = emptyList(),
) : Loadable {
    override fun withLoading(loading: Boolean): HouseholdBeneficiarySelectionState = copy(isLoading = loading)
}
