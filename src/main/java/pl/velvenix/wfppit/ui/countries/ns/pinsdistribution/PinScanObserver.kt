package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import state.NSPinsDistributionState

/**
 * The PIN step: the household's members to choose who collects, the card read, and whether the PIN is
 * read yet (Distribute then).
 */
class PinScanObserver(private val screen: NSPinsDistributionScanPinScreen) : (NSPinsDistributionState) -> Unit {
    override fun invoke(state: NSPinsDistributionState) {
        screen.currentState = state
        val binding = screen.binding ?: return
        binding.progressBar.isVisible = state.isLoading
        binding.beneficiaryInfo.setBeneficiaryName(state.currentBeneficiary?.name)
        val household = screen.documentHelper.findDocument("HOUSEHOLD_ID").apply { value = state.householdId ?: "" }
        binding.beneficiaryInfo.addDocuments(null, listOf(household))
        val members = screen.beneficiaryListLazy.value
        if (members.count != state.beneficiaries.size) {
            members.clear()
            members.addAll(state.beneficiaries.map { it.name.orEmpty() })
        }
        binding.selectBeneficiaryLayout.isVisible = state.beneficiaries.size > 1
        binding.cardStatusText.text = state.card?.barcode
        binding.scanPinLayout.isVisible = state.pin == null
        binding.pinScannedLayout.isVisible = state.pin != null
        binding.distributeBtn.isEnabled = state.pin != null && !state.isLoading
    }
}
