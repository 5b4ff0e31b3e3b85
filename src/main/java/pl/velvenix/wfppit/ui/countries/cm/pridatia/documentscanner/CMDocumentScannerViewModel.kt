package pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner

import androidx.core.os.bundleOf
import pl.velvenix.domain.countries.cm.usecase.CMGetBeneficiaryUseCase
import pl.velvenix.domain.countries.cm.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.goOnWithCollector
import pridatia.PeldaDorMapper

/**
 * Cameroon's ID document scanner: opened from the ID check it must read the collector's ID on
 * record; opened from the verification method it finds the collector by the ID read. Either way the card verification follows; an ID that
 * does not match or that no one holds is refused and the scanner waits to scan again.
 */
class CMDocumentScannerViewModel(
    private val getBeneficiaryUseCase: CMGetBeneficiaryUseCase,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
) : ObservableViewModel<CMDocumentScannerState>(CMDocumentScannerState()) {

    /** The collector chosen before, or null when the ID read is to find them. */
    var flowData: CMPridaTiaFlowData? = null

    fun processCode(code: String) {
        if (!value.isScanning) return
        value = value.copy(isScanning = false)
        launchLoadingSingular {
            val known = flowData
            if (known != null) {
                if (code.equals(known.selectedBeneficiary.idNumber, ignoreCase = true)) showCardVerification(known)
                else messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
                return@launchLoadingSingular
            }
            val beneficiary = getBeneficiaryUseCase(code)?.takeIf { it.idNumber.equals(code, ignoreCase = true) }
            if (beneficiary == null) messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            else goOnWithCollector(beneficiary, getCardForDistributionUseCase, beneficiaryMapper, idRead = true)
        }
    }

    private fun showCardVerification(data: CMPridaTiaFlowData) =
        navigator.navigate(R.id.showCardVerificationScreen, bundleOf("cmPridaTiaFlowData" to data))

    fun scanAgain() {
        value = value.copy(isScanning = true)
    }
}
