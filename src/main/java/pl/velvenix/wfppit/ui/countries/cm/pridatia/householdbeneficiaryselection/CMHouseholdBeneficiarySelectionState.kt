/*
 * Holds the loading flag and the rows drawn for the household's beneficiaries; by default the
 * screen is idle and the list is empty.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The household's beneficiaries to choose the collector from.
 */
data class CMHouseholdBeneficiarySelectionState(
    override val isLoading: Boolean = false,
    val beneficiaries: List<SimpleListItemData> = emptyList(),
) : Loadable {
    override fun withLoading(isLoading: Boolean): CMHouseholdBeneficiarySelectionState = copy(isLoading = isLoading)
}
