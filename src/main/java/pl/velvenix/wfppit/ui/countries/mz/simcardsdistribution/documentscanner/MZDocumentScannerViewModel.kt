package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.mz.MzRepository
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPeldaDorData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * The ID document read or typed finds who collects among the site's beneficiaries: one who has not
 * received a SIM card goes on to the card verification, several who have not to the choice between
 * them; no one, or only ones already served, is refused.
 */
class MZDocumentScannerViewModel(
    private val repository: MzRepository,
    private val session: AuthSessionSource,
    private val strings: StringResources,
) : ObservableViewModel<DocumentScannerUiState>(DocumentScannerUiState()) {

    var flowData: MZPridaTiaFlowData? = null

    fun processCode(code: String) {
        value = value.copy(isLoading = true, barcodeEnabled = false)
        viewModelScope.launch {
            val found = repository.findBeneficiaries(session.getItemType(), session.getSiteId(), code.trim())
            // Who already received a card cannot collect another.
            val beneficiaries = found.filter { it.distributedItemId == null }.map {
                MZPeldaDorData(it.id, it.name, it.name, it.householdId, it.realHouseholdId)
            }
            value = value.copy(isLoading = false)
            when {
                found.isEmpty() -> refuse(R.string.beneficiary_not_found)
                beneficiaries.isEmpty() -> refuse(R.string.payment_instrument_already_distributed)
                beneficiaries.size > 1 -> navigator.navigate(
                    MZDocumentScannerDestinations.showMZDuplicateIdSelectionScreen(MZPridaTiaCollectorFlowData(beneficiaries)))
                else -> navigator.navigate(MZDocumentScannerDestinations.showMZCardVerificationScreen(
                    flowData?.copy(selectedBeneficiary = beneficiaries.single()) ?: MZPridaTiaFlowData(beneficiaries.single())))
            }
        }
    }

    private fun refuse(message: Int) {
        value = value.copy(message = strings.getString(message))
    }
}
