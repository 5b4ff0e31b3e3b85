/*
 * Takes an ID number read by the document scanner and decides where the flow goes next. When
 * flowData already carries a beneficiary, the number is checked against that beneficiary's
 * document number. Otherwise it is looked up and mapped through beneficiaryMapper, and a single
 * match goes through the same collected-card check. Every outcome either shows a string-resource
 * message or navigates to the distribution or collector screen.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner

import mapper.BeneficiaryMapper
import pl.velvenix.domain.countries.pe.usecase.CollectedCardCheck
import pl.velvenix.domain.countries.pe.usecase.GetBeneficiaryByIdNumberUseCase
import pl.velvenix.domain.countries.pe.usecase.GetBeneficiaryResult
import pl.velvenix.domain.countries.pe.usecase.HasBeneficiaryCollectedCardUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPeldaDorData
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class PEDocumentScannerViewModel(
    private val getBeneficiaryByIdNumberUseCase: GetBeneficiaryByIdNumberUseCase,
    private val hasBeneficiaryCollectedCardUseCase: HasBeneficiaryCollectedCardUseCase,
    private val beneficiaryMapper: BeneficiaryMapper,
    private val stringResources: StringResources
) : ObservableViewModel<PEDocumentScannerViewState>(PEDocumentScannerViewState()) {


    /**
     * Set by the caller before submitIdNumber. While it is null or holds no beneficiary, every
     * submitted number takes the lookup path.
     */
    var flowData: PEPridaTiaFlowData? = null




    suspend fun submitIdNumber(idNumber: String) {
        // With a beneficiary already chosen, the scanned ID has to match it; otherwise it is looked up
        val flowDataBeneficiary = flowData?.beneficiary
        if (flowDataBeneficiary != null) {
            // Only the stored number is uppercased; idNumber is compared as given. So a stored
            // "ab12" matches "AB12" but not "ab12", and a null documentNumber never matches and
            // shows the mismatch message.
            if (idNumber == flowDataBeneficiary.documentNumber?.uppercase()) {
                checkDistributionAvailabilityForBeneficiary(flowDataBeneficiary)
            } else {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        } else {
            fetchAndValidateBeneficiary(idNumber)
        }



    }

    private suspend fun checkDistributionAvailabilityForBeneficiary(beneficiary: PEPeldaDorData) {
        // Available builds a fresh PEPridaTiaFlowData holding just this beneficiary and shows
        // loading before navigating. AlreadyDistributed only shows a message and does not
        // navigate.
        when (hasBeneficiaryCollectedCardUseCase(beneficiary.beneficiaryId)) {
            is CollectedCardCheck.Result.Available -> {
                val pridaTiaFlowData = PEPridaTiaFlowData(beneficiary)
                messageDisplayer.showLoading()
                navigator.navigate(ObserverCallback.Distribution(pridaTiaFlowData))
            }
            is CollectedCardCheck.Result.AlreadyDistributed -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
        }
    }

    private suspend fun fetchAndValidateBeneficiary(idNumber: String) {
        when (val beneficiariesResult = getBeneficiaryByIdNumberUseCase(idNumber)) {
            is GetBeneficiaryResult.Single -> {
                val beneficiary = beneficiaryMapper.map(beneficiariesResult.beneficiary)
                checkDistributionAvailabilityForBeneficiary(beneficiary)
            }
            is GetBeneficiaryResult.Multiple -> {
                // Several matches skip the collected-card check here; all mapped beneficiaries go
                // to the collector screen together with the scanned number.
                val beneficiaries = beneficiariesResult.beneficiaries.map { beneficiaryMapper.map(it) }
                val collectorFlowData = PEPridaTiaCollectorFlowData(idNumber, beneficiaries)
                navigator.navigate(ObserverCallback.Collector(collectorFlowData))
            }
            // This is the same message as a mismatch against the chosen beneficiary, so the user
            // sees no difference between the two cases.
            GetBeneficiaryResult.NotFound -> {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        }
    }


}
