package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner

import distribution.model.CDBeneficiary
import pl.velvenix.domain.countries.cd.usecase.BeneficiarySearchResult
import pl.velvenix.domain.countries.cd.usecase.CDGetBeneficiaryByIdNumberUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData

/**
 * DR Congo's SIM card ID scanner: the ID read (or typed) finds the beneficiary on record at the
 * site. One beneficiary goes on to the card check; several (or one in several households) to the
 * choice of who collects; none is refused and the scanner reads again.
 */
class CDSimcardsDocumentScannerViewModel(
    private val getBeneficiaryByIdNumberUseCase: CDGetBeneficiaryByIdNumberUseCase,
) : ObservableViewModel<DocumentScannerState>(DocumentScannerState()) {

    var flowData: CDSimcardsTeldaTixData? = null

    fun processCode(code: String) {
        if (!value.scanning || value.isLoading) return
        value = value.copy(scanning = false)
        launchLoadingSingular {
            when (val result = getBeneficiaryByIdNumberUseCase(code.trim())) {
                is BeneficiarySearchResult.SingleBeneficiary -> navigator.navigate(
                    CDSimcardsDocumentScannerDirections.ShowCardVerificationScreen(CDSimcardsTeldaTixData(result.beneficiary.toFlowData())))
                is BeneficiarySearchResult.MultipleBeneficiariesOrHouseholds -> navigator.navigate(
                    CDSimcardsDocumentScannerDirections.ShowDuplicateIdSelectionScreen(
                        CDSimcardsDistributionCollectorFlowData(result.beneficiaries.map { it.toFlowData() })))
                BeneficiarySearchResult.NotFound -> {
                    messageDisplayer.showStringRes(R.string.id_not_found)
                    value = value.copy(scanning = true)
                }
            }
        }
    }

    private fun CDBeneficiary.toFlowData() =
        CDSimcardsTeldaTixData.Beneficiary(id, firstName.orEmpty(), lastName, householdId, householdName, idNumber, idType)
}
