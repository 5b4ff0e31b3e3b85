/*
 * Handles a scanned ID number: it checks the number against a beneficiary already held in
 * flowData, or looks the beneficiary up by that number, and then checks the household's card
 * before moving on. Control runs from submitIdNumber, through fetchAndValidateBeneficiary when
 * nothing is preselected, into validateCardOfBeneficiary. Each path ends in either a navigation or
 * an error message through messageDisplayer. If flowData is null or has no selected beneficiary,
 * the lookup path runs instead of the match check.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner

import app.witness2.CFItemMapper
import mapper.BeneficiaryMapper
import pl.velvenix.domain.countries.cf.usecase.BeneficiaryLookupResult
import pl.velvenix.domain.countries.cf.usecase.CardForDistribution.CardForDistributionResult
import pl.velvenix.domain.countries.cf.usecase.GetBeneficiaryByIdNumberUseCase
import pl.velvenix.domain.countries.cf.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPeldaDorData
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class CFDocumentScannerViewModel(
    private val getBeneficiaryByIdNumberUseCase: GetBeneficiaryByIdNumberUseCase,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: BeneficiaryMapper,
    private val itemMapper: CFItemMapper,
    private val stringResources: StringResources,
) : ObservableViewModel<CFDocumentScannerViewState>(CFDocumentScannerViewState()) {

    /**
     * Set from outside and only read here; navigating on never writes back to it.
     */
    var flowData: CFPridaTiaFlowData? = null

    suspend fun submitIdNumber(idNumber: String) {
        val selectedBeneficiary = flowData?.selectedBeneficiary

        // An already chosen beneficiary must match the scanned ID number
        if (selectedBeneficiary != null) {
            // Only the stored number is uppercased, so a scanned "ab12" never matches a stored
            // "AB12" while "AB12" does. A null stored number gives null here, which never equals
            // the scanned string.
            if (idNumber == selectedBeneficiary.idNumber?.uppercase()) {
                validateCardOfBeneficiary(selectedBeneficiary)
            } else {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
            // Returning here keeps a mismatch from falling through to a fresh lookup by the
            // scanned number.
            return
        }

        fetchAndValidateBeneficiary(idNumber)
    }

    private suspend fun fetchAndValidateBeneficiary(idNumber: String) {
        when (val result = getBeneficiaryByIdNumberUseCase.execute(idNumber)) {
            is BeneficiaryLookupResult.Found -> {
                val mapped = beneficiaryMapper.map(result.beneficiary)
                validateCardOfBeneficiary(mapped)
            }

            is BeneficiaryLookupResult.Multiple -> {
                // Several beneficiaries share this ID, so all of them are mapped and passed with
                // the ID to collector selection rather than picking one.
                val mapped = result.beneficiaries.map { beneficiaryMapper.map(it) }
                navigator.navigate(
                    ObserverCallback.collectorSelected(
                        CFPridaTiaCollectorFlowData(idNumber, ArrayList(mapped)),
                    ),
                )
            }

            BeneficiaryLookupResult.NotFound -> {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        }
    }

    private suspend fun validateCardOfBeneficiary(selectedBeneficiary: CFPeldaDorData) {
        // The card lookup receives only the household id, so the chosen person's other fields play
        // no part in which card result comes back.
        when (val result: CardForDistributionResult = getCardForDistributionUseCase.execute(selectedBeneficiary.householdId)) {
            is CardForDistributionResult.Found -> {
                val cardData = itemMapper.toCfCardFlowData(result.card)
                // Pairs the beneficiary with the mapped card; this local shadows the flowData
                // field, which keeps its old value.
                val flowData = CFPridaTiaFlowData(
                    selectedBeneficiary,
                    cardData,
                )
                // Loading is hidden only in this branch, right before leaving the screen; the two
                // other branches only show a message.
                messageDisplayer.hideLoading()
                navigator.navigate(ObserverCallback.cardSelected(flowData))
            }

            is CardForDistributionResult.AlreadyDistributed -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }

            is CardForDistributionResult.NotFound -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
