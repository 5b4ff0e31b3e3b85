/*
 * Checks an entered ID number against a beneficiary and, when it matches, looks up that
 * beneficiary's PIN for distribution and navigates on. validateEnteredIdNumber is the entry point.
 * With a selected beneficiary in flowData it compares the IDs directly; otherwise
 * fetchAndValidateBeneficiary looks the number up. A direct match and a single lookup hit both end
 * in validateCardOfBeneficiary, several hits go to a collector screen with every candidate, and a
 * miss shows a message. validateCardOfBeneficiary navigates to the PIN screen only when a PIN is
 * found, and otherwise shows a message saying why not.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner

import app.cards.beneficiary.PeldaDorMapper
import pl.velvenix.domain.countries.cg.usecase.BeneficiaryLookupResult
import pl.velvenix.domain.countries.cg.usecase.CgUseCase
import pl.velvenix.domain.countries.cg.usecase.GetBeneficiaryByIdNumberUseCase
import pl.velvenix.domain.countries.cg.usecase.PinForDistribution.PinForDistributionResult
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPeldaDorData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.utils.StringResources

class CGPinDocumentScannerViewModel(
    private val getBeneficiaryByIdNumberUseCase: GetBeneficiaryByIdNumberUseCase,
    private val getPinForDistributionUseCase: CgUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
    private val stringResources: StringResources
) : ObservableViewModel<CGPinDocumentScannerViewState>(CGPinDocumentScannerViewState()) {

    /**
     * Decides the path of validateEnteredIdNumber: a selected beneficiary here means a direct
     * comparison, and null means a lookup by the entered number.
     */
    var flowData: CGPinsTeldaTixData? = null

    suspend fun validateEnteredIdNumber(id: String){
        val beneficiary = flowData?.selectedBeneficiary
        if (beneficiary != null){
            id.let { idNumber ->
                if(idNumber == beneficiary.idNumber?.uppercase()){
                    validateCardOfBeneficiary(beneficiary)
                } else {
                    messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
                }
            }
        } else {
            fetchAndValidateBeneficiary(id)
        }
    }

    suspend fun fetchAndValidateBeneficiary(idNumber: String) {
        when (val result = getBeneficiaryByIdNumberUseCase(idNumber)) {
            is BeneficiaryLookupResult.Found -> {
                 validateCardOfBeneficiary(beneficiaryMapper.map(result.beneficiary))

            }
            is BeneficiaryLookupResult.Multiple -> {
                 val beneficiaries = result.beneficiaries.map {
                     beneficiaryMapper.map(it)
                }
                 // Carries the entered number together with every mapped candidate so the
                 // collector screen can pick one of them.
                 val data = CGPinsDistributionCollectorFlowData(
                     idNumber,
                     beneficiaries,
                 )
                navigator.navigate(CustodianshipDao.collectorDestination(data))

            }
            BeneficiaryLookupResult.NotFound -> {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        }
    }

    suspend fun validateCardOfBeneficiary(beneficiary: CGPeldaDorData){
        // The PIN is looked up by beneficiaryId, not by the ID number the user entered.
        when(val result = getPinForDistributionUseCase(beneficiary.beneficiaryId)){
            is PinForDistributionResult.Found -> {
                val res = CGPinFlowData(result.pin)
                val cgpinsFlowData = CGPinsTeldaTixData(
                    selectedBeneficiary = beneficiary,
                    pinToDistribution = res
                )
                // Loading is shown only on this branch, right before leaving for the PIN screen.
                messageDisplayer.showLoading()
                navigator.navigate(CustodianshipDao.pinDestination(cgpinsFlowData))
            }
            is PinForDistributionResult.AlreadyDistributed -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
            is PinForDistributionResult.NotFound -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
