/*
 * Turns an ID number entered on the document scanner into a card-verification step for one
 * beneficiary. When flowData already carries a selected beneficiary, the number is only checked
 * against that beneficiary; otherwise the beneficiary is looked up by that number. Both paths end
 * in validateCardOfBeneficiary, which requests the household's card and either navigates onward or
 * shows a message. Several matches send the user to a duplicate-ID selection screen instead.
 * flowData has to be set before onIdNumberSubmitted for the preselected path to apply.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner

import pl.velvenix.domain.countries.lb.usecase.BeneficiaryLookupResult
import pl.velvenix.domain.countries.lb.usecase.CardDistributionOutcome
import pl.velvenix.domain.countries.lb.usecase.GetBeneficiaryByIdNumberUseCase
import pl.velvenix.domain.countries.lb.usecase.GetCardForDistributionUseCase
import app.mapping.LoggerFactory
import pl.velvenix.wfppit.mvvm.ErrorLogger
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPeldaDorData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources
import app.lb.beneficiary.BeneficiaryMapper
import app.provider2.ItemMapper

class LBDocumentScannerViewModel(
    private val getBeneficiaryByIdNumberUseCase: GetBeneficiaryByIdNumberUseCase,
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val beneficiaryMapper: BeneficiaryMapper,
    private val itemMapper: ItemMapper,
    val stringResources: StringResources
) : ObservableViewModel<LBDocumentScannerViewState>(LBDocumentScannerViewState()) {

    val errorLogger = ErrorLogger()
    val logger = LoggerFactory.getLogger(LBDocumentScannerViewModel::class.java)

    /**
     * Set from outside; while it is null, every submission goes through a lookup by ID number.
     */
    var flowData: LBPridaTiaFlowData? = null

    suspend fun onIdNumberSubmitted(idNumber: String) {
        val preselected = flowData?.selectedBeneficiary
        if (preselected != null) {
            // Only the stored ID is uppercased, so a submitted "ab12" never matches a stored
            // "AB12"; a null stored ID never matches either and shows the not-found message.
            if (idNumber == preselected.idNumber?.uppercase()) {
                validateCardOfBeneficiary(preselected)
            } else {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        } else {
            fetchAndValidateBeneficiary(idNumber)
        }
    }

    private suspend fun fetchAndValidateBeneficiary(idNumber: String) {
        // Found, Multiple and NotFound each have their own branch, and beneficiaries are mapped to
        // screen models before they are used.
        when (val result = getBeneficiaryByIdNumberUseCase.execute(idNumber)) {
            is BeneficiaryLookupResult.Found -> {
                validateCardOfBeneficiary(beneficiaryMapper.map(result.beneficiary))
            }
            is BeneficiaryLookupResult.Multiple -> {
                val beneficiaries = result.beneficiaries.map { beneficiaryMapper.map(it) }
                // The entered number is passed along with the mapped candidates, which are copied
                // into an ArrayList for the navigation argument.
                navigator.navigate(LBDocumentScannerScreenDirections.ShowDuplicateIdSelectionScreen(
                    LBPridaTiaCollectorFlowData(
                        inputIdentifier = idNumber,
                        multipleBeneficiaries = ArrayList(beneficiaries),
                    )
                ))
            }
            BeneficiaryLookupResult.NotFound -> {
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        }
    }

    private suspend fun validateCardOfBeneficiary(beneficiary: LBPeldaDorData) {
        // The card is requested by householdId, not by the beneficiary's own ID; only Success
        // navigates, and the other outcomes only show a message.
        when (val outcome = getCardForDistributionUseCase.execute(beneficiary.householdId)) {
            is CardDistributionOutcome.Success -> {
                val card = itemMapper.map(outcome.card)
                val pridaTiaFlowData = LBPridaTiaFlowData(beneficiary, card)
                // Loading is hidden here, just before leaving for card verification; the two
                // message branches do not call hideLoading.
                messageDisplayer.hideLoading()
                navigator.navigate(
                    LBDocumentScannerScreenDirections.ShowCardVerificationScreen(
                        pridaTiaFlowData
                    )
                )
            }
            is CardDistributionOutcome.AlreadyDistributed -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
            is CardDistributionOutcome.NotFound -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
