/*
 * Resolves a typed or scanned ID number to a beneficiary, checks that the household's payment card
 * can still be handed out, and moves on with the combined flow data. handleIdNumber is the entry
 * point. With a preselected beneficiary in pridaTiaFlowData it only compares IDs; otherwise
 * fetchAndValidateBeneficiary looks one up. Both paths end in validateCardOfBeneficiary. Lookup
 * and card failures are shown through messageDisplayer as string resources, while scan failures
 * update the view state instead.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import androidx.lifecycle.MutableLiveData
import app.beneficiary.mapping.PeldaDorMapper
import coroutines.launchInViewModelScope as launchInScope
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFItemMapper as DomainMapper

import pl.velvenix.domain.countries.bf.usecase.BeneficiaryByIdNumberResult
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase
import pl.velvenix.domain.countries.bf.usecase.GetBeneficiaryByIdNumberUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.containsOcrFlag
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPeldaDorData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.productiontest.R

class BFDocumentScannerViewModel(
    val getBeneficiaryByIdNumberUseCase: GetBeneficiaryByIdNumberUseCase,
    val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    val beneficiaryMapper: PeldaDorMapper,
    val itemMapper: DomainMapper,
    val stringResources: StringResources,
    sessionReader: AuthSessionSource
) : ObservableViewModel<BFDocumentScannerViewState>(BFDocumentScannerViewState()) {

    /**
     * When this holds a selected beneficiary, handleIdNumber checks the ID against it instead of
     * searching.
     */
    var pridaTiaFlowData: BFPridaTiaFlowData? = null

    /**
     * What the screen is asked to do (its observer starts the scanner or opens the card's check).
     */
    val actions = MutableLiveData<BFDocumentScannerViewAction>()

    init {
        // The OCR flag is read from the session once, at construction, so a later change to it
        // does not reach this state.
        value = value.copy(
            isOCREnabled = sessionReader.containsOcrFlag()
        )
    }

    suspend fun handleIdNumber(idNumber: String) {
        val beneficiary = pridaTiaFlowData?.selectedBeneficiary
        if (beneficiary != null) {
            when (idNumber) {
                // Only the stored ID is upper-cased, so an input of "ab123" fails against a stored
                // "AB123". A null stored ID never matches and falls through to the error message.
                beneficiary.idNumber?.uppercase() ->
                    validateCardOfBeneficiary(beneficiary)

                else -> messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        } else {
            fetchAndValidateBeneficiary(idNumber)
        }
    }

    suspend fun fetchAndValidateBeneficiary(idNumber: String) {
        when (val result = getBeneficiaryByIdNumberUseCase(idNumber)) {
            is BeneficiaryByIdNumberResult.Found ->
                validateCardOfBeneficiary(beneficiaryMapper.map(result.beneficiary))

            is BeneficiaryByIdNumberResult.Multiple ->
                validateCardOfBeneficiary(beneficiaryMapper.map(result.beneficiaries.first()))

            BeneficiaryByIdNumberResult.NotFound ->
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
        }
    }

    fun onScanFailed() {
        // resume is set back to true on every failure, and the error text is added only when OCR
        // is on.
        value = value.copy(
            resume = true
        )

        if (value.isOCREnabled) {
            triggerScannerErrorMessageJob()
        }
    }

    private fun triggerScannerErrorMessageJob() {
        // The message is written to state from a launched coroutine rather than synchronously.
        launchInScope {
            value = value.copy(
                scannerMessage = stringResources.getString(R.string.scanner_error_message)
            )
        }
    }

    suspend fun validateCardOfBeneficiary(peldaDorData: BFPeldaDorData) {
        // The card is looked up by household, not by the individual beneficiary.
        val baseId = peldaDorData.householdId
        when (val result: GetCardForDistributionUseCase.Result = getCardForDistributionUseCase(baseId)) {
            is GetCardForDistributionUseCase.Result.Success -> {
                val data = BFPridaTiaFlowData(
                    selectedBeneficiary = peldaDorData,
                    cardToDistribution = itemMapper.mapCard(result.card)
                )
                // Loading is shown before navigating, and the new flow data pairs this beneficiary
                // with the mapped card.
                messageDisplayer.showLoading()
                navigator.navigate(ObserverCallback.Success(data))
            }

            is GetCardForDistributionUseCase.Result.AlreadyDistributed ->
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            is GetCardForDistributionUseCase.Result.NotFound ->
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
        }
    }
}
