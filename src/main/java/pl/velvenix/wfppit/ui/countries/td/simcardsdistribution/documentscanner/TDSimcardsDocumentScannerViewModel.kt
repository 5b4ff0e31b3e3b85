package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner

import androidx.lifecycle.viewModelScope
import app.td.simcards.TDSimcardsBeneficiaryMapper
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.td.TdRepository
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData

/**
 * The ID document read or typed finds who collects among the site's beneficiaries: one who has
 * not received a SIM card goes on to the card verification, several sharing the number to the
 * choice between them; no one, or one already served, is refused.
 */
class TDSimcardsDocumentScannerViewModel(
    private val repository: TdRepository,
    private val beneficiaryMapper: TDSimcardsBeneficiaryMapper,
) : ObservableViewModel<DocumentScannerState>(DocumentScannerState()) {

    var flowData: TDSimcardsTeldaTixData? = null

    val lastState: DocumentScannerState get() = value

    fun processCode(code: String) {
        value = value.copy(isActive = false)
        viewModelScope.launch {
            val beneficiaries = repository.findBeneficiaries(code.trim()).map { beneficiaryMapper.toFlowData(it) }
            when {
                beneficiaries.isEmpty() -> refuse(R.string.beneficiary_not_found)
                beneficiaries.size > 1 -> navigator.navigate(
                    ScannerDestinations.ShowChadDuplicateIdSelectionScreen(TDSimcardsDistributionCollectorFlowData(beneficiaries)))
                beneficiaries.single().distributedItemId != null -> refuse(R.string.payment_instrument_already_distributed)
                else -> navigator.navigate(ScannerDestinations.ShowChadCardVerificationScreen(
                    (flowData ?: TDSimcardsTeldaTixData(beneficiaries.single())).copy(beneficiary = beneficiaries.single())))
            }
        }
    }

    private fun refuse(message: Int) = messageDisplayer.showStringRes(message)
}
