/*
 * Renders each state of the flow on the card step: the progress, the chosen member's name and the
 * household ID as a document row. After the view is destroyed the binding is null, and the state
 * is ignored.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import androidx.core.view.isVisible
import state.NSPinsDistributionState

/**
 * The card step shows the household read and who of it collects.
 */
class CardScannedObserver(private val screen: NSPinsDistributionScanCardScreen) : (NSPinsDistributionState) -> Unit {
    override fun invoke(state: NSPinsDistributionState) {
        val binding = screen.binding ?: return
        binding.progressBar.isVisible = state.isLoading
        binding.beneficiaryInfo.setBeneficiaryName(state.currentBeneficiary?.name)
        // A household not yet read shows as an empty value.
        val household = screen.documentHelper.findDocument("HOUSEHOLD_ID").apply { value = state.householdId ?: "" }
        binding.beneficiaryInfo.addDocuments(null, listOf(household))
    }
}
