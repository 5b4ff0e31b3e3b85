/*
 * Turns a scanned household id into the next navigation step. fetchAndValidateBeneficiary looks up
 * the household's beneficiaries: with one match it goes straight on to validateCardOfBeneficiary,
 * with several it opens the selection screen, and with none it shows a message.
 * validateCardOfBeneficiary checks the household's card and then routes on whether the beneficiary
 * has an id number. Both functions are suspend and report only through navigator and
 * messageDisplayer, so they must be called from a coroutine.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner

import app.lb.beneficiary.BeneficiaryMapper
import app.provider2.ItemMapper
import pl.velvenix.domain.countries.lb.usecase.BeneficiariesByHouseholdResult
import pl.velvenix.domain.countries.lb.usecase.CardDistributionOutcome
import pl.velvenix.domain.countries.lb.usecase.GetBeneficiariesByHouseholdUseCase
import pl.velvenix.domain.countries.lb.usecase.GetCardForDistributionUseCase
import app.mapping.LoggerFactory
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPeldaDorData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * Starts from a default view state with isLoading false, resume true and scannedCodeLabel null.
 */
class LBHouseholdScannerViewModel(
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val getBeneficiariesByHousehold: GetBeneficiariesByHouseholdUseCase,
    private val beneficiaryMapper: BeneficiaryMapper,
    private val itemMapper: ItemMapper,
    val stringResources: StringResources
) : ObservableViewModel<LBHouseholdScannerViewState>(LBHouseholdScannerViewState()) {

    val logger2 = LoggerFactory.getLogger(LBHouseholdScannerViewModel::class.java)

    suspend fun fetchAndValidateBeneficiary(householdId: String) {
        when (val result = getBeneficiariesByHousehold(householdId)) {
            is BeneficiariesByHouseholdResult.Single -> {
                val peldaDorData = beneficiaryMapper.map(result.beneficiary)
                validateCardOfBeneficiary(peldaDorData)
            }
            is BeneficiariesByHouseholdResult.Multiple -> {
                // map keeps the use case's order, so the list given to the selection screen
                // matches the lookup result one to one.
                val beneficiariesFlowData = result.beneficiaries.map { beneficiaryMapper.map(it) }
                // The household id travels with the mapped list, which is copied into a new
                // ArrayList.
                val collectorFlowData = LBPridaTiaCollectorFlowData(householdId, ArrayList(beneficiariesFlowData))
                navigator.navigate(
                    HouseholdScannerDirections.ShowHouseholdBeneficiarySelectionScreen(
                        collectorFlowData
                    )
                )
            }
            is BeneficiariesByHouseholdResult.NotFound -> {
                // No navigation happens here, so the user stays on the scanner.
                messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            }
        }
    }

    suspend fun validateCardOfBeneficiary(beneficiary: LBPeldaDorData) {
        // The card is looked up by the beneficiary's householdId, so beneficiaries of the same
        // household query the same id.
        when (val result = getCardForDistributionUseCase(beneficiary.householdId)) {
            is CardDistributionOutcome.AlreadyDistributed -> {
                messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            }
            is CardDistributionOutcome.Success -> {
                // Loading is shown only on the Success branch, before mapping and navigation.
                messageDisplayer.showLoading()
                val cardFlowData = itemMapper.map(result.card)
                val pridaTiaFlowData = LBPridaTiaFlowData(beneficiary, cardFlowData)
                // Null, empty or whitespace-only id numbers such as "  " go to the WelbeVia
                // screen; any other value, for example "A123", goes to document verification.
                if (beneficiary.idNumber.isNullOrBlank()) {
                    navigator.navigate(HouseholdScannerDirections.ShowWelbeViaScreen(pridaTiaFlowData))
                } else {
                    navigator.navigate(HouseholdScannerDirections.ShowDocumentVerificationScreen(pridaTiaFlowData))
                }
            }
            is CardDistributionOutcome.NotFound -> {
                // Like AlreadyDistributed, this branch only shows a message and does not navigate.
                messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
