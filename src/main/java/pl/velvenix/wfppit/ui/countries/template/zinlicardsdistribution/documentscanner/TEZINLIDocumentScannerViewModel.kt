package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner

import dalvalin.TEBeneficiary
import mapper.BeneficiaryMapper
import org.slf4j.LoggerFactory
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * The collector's ID document, scanned or typed, looked up among the site's beneficiaries: one
 * holder goes on to the card, several to the choice among them, none is refused.
 */
class TEZINLIDocumentScannerViewModel(
    private val getBeneficiariesUseCase: GetBeneficiariesUseCase,
    private val beneficiaryMapper: BeneficiaryMapper,
    val resources: StringResources,
) : ObservableViewModel<DocumentScannerUiState>(DocumentScannerUiState()) {

    val logger = LoggerFactory.getLogger(TEZINLIDocumentScannerViewModel::class.java)

    var flowData: TEZINLIPridaTiaFlowData? = null

    suspend fun processScannedCode(code: String) {
        val holders: List<TEBeneficiary> = getBeneficiariesUseCase.execute().filter { it.idNumber.equals(code, ignoreCase = true) }
        when {
            holders.isEmpty() -> messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            // Opened from the verification method, with no flow data yet, the holder starts it.
            holders.size == 1 -> beneficiaryMapper.map(holders.single()).let { holder ->
                navigator.navigate(DocumentScannerDirections.ShowCardVerificationScreen(
                    flowData?.copy(beneficiary = holder) ?: TEZINLIPridaTiaFlowData(beneficiary = holder)))
            }
            else -> navigator.navigate(
                DocumentScannerDirections.ShowDuplicateIdSelectionScreen(TEZINLIPridaTiaCollectorFlowData(code, holders.map(beneficiaryMapper::map))))
        }
    }
}
