/*
 * Looks up a household card and decides where the scan leads. processCode marks the state as
 * loading with the camera paused, then queries the repository for the session's item type and
 * site. It keeps the members that have no distributedItemId, and either navigates to the member
 * choice or sets a refusal message. After either outcome, resume stays false until scanAgain is
 * called.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.mz.MzRepository
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPeldaDorData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaCollectorFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * The household card read or typed finds the household among the site's beneficiaries: its members
 * who have not received a SIM card go on to the choice of who collects; no member, or only ones
 * already served, is refused.
 */
class MZHouseholdScannerViewModel(
    private val repository: MzRepository,
    private val session: AuthSessionSource,
    private val strings: StringResources,
) : ObservableViewModel<HouseholdScannerUiState>(HouseholdScannerUiState()) {

    fun processCode(code: String) {
        // Resetting message and hasError clears any earlier refusal. Setting resume to false makes
        // the screen stop the camera and ignore further camera codes.
        value = value.copy(isLoading = true, resume = false, message = null, hasError = false)
        viewModelScope.launch {
            val members = repository.findHousehold(session.getItemType(), session.getSiteId(), code.trim())
            // Example: a card whose household has three members, two of them with a
            // distributedItemId, leaves one collector, and the flow moves on. If all three have
            // one, collectors is empty and the already-distributed message is shown.
            val collectors = members.filter { it.distributedItemId == null }.map {
                MZPeldaDorData(it.id, it.name, it.name, it.householdId, it.realHouseholdId)
            }
            // Loading ends before the outcome is chosen, so every branch below leaves isLoading
            // false.
            value = value.copy(isLoading = false)
            when {
                members.isEmpty() -> refuse(R.string.mz_household_not_found)
                collectors.isEmpty() -> refuse(R.string.payment_instrument_already_distributed)
                else -> navigator.navigate(R.id.showMZHouseholdBeneficiarySelectionScreen,
                    Bundle().apply { putParcelable("mozambiquePridaTiaCollectorFlowData", MZPridaTiaCollectorFlowData(collectors)) })
            }
        }
    }

    fun scanAgain() {
        value = value.copy(message = null, hasError = false, resume = true)
    }

    /**
     * Sets only the message. hasError stays false, so Scan again stays offered, and resume stays
     * false, so the camera stays paused.
     */
    private fun refuse(message: Int) {
        value = value.copy(message = strings.getString(message))
    }
}
