/*
 * Looks up a scanned household ID and decides where the user goes next. When nothing matches it
 * shows a message, when several beneficiaries share the household it opens collector selection,
 * and when exactly one matches it goes on to check that household's card.
 * validateCardOfBeneficiary fetches the card and picks one of two distribution screens, depending
 * on whether the beneficiary has an ID number. Both methods suspend and report only through
 * messageDisplayer and navigator, never through the view state.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner

import beneficiary.PeldaDorMapper
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesByHouseholdResult
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesByHouseholdUseCase
import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCaseImpl.GetCardForDistributionResult
import pl.velvenix.wfppit.ui.countries.template.pridatia.TECardFlowData
import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.utils.StringResources

class TEHouseholdScannerViewModel internal constructor(
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
    private val getBeneficiariesByHousehold: GetBeneficiariesByHouseholdUseCase,
    private val beneficiaryMapper: PeldaDorMapper,
    private val stringResources: StringResources
) : ObservableViewModel<TEHouseholdScannerViewState>(TEHouseholdScannerViewState()) {

    /**
     * Only the Success case goes straight on to the card check. In the Multiple case the user must
     * first pick a beneficiary on the collector screen.
     */
    suspend fun fetchAndValidateBeneficiary(householdId: String) {
        when (val beneficiary = getBeneficiariesByHousehold(householdId)) {
            is GetBeneficiariesByHouseholdResult.NotFound -> messageDisplayer.showStringRes(R.string.id_does_not_match_or_cannot_be_found)
            is GetBeneficiariesByHouseholdResult.Success -> validateCardOfBeneficiary(beneficiaryMapper.map(beneficiary.beneficiary))
            is GetBeneficiariesByHouseholdResult.Multiple -> {
                val transformedBeneficiaries = beneficiary.beneficiaries.map { beneficiaryMapper.map(it) }
                // Every mapped beneficiary is passed along with the scanned household ID, copied
                // into an ArrayList for the flow data.
                val flowData = TEPridaTiaCollectorFlowData(householdId, ArrayList(transformedBeneficiaries))
                navigator.navigate(ScannerNavigation.ToCollector(teFlowData = flowData))
            }
        }
    }


    /**
     * The card is looked up by the beneficiary's household ID. Empty shows the not-found message
     * and NotFound shows the already-distributed one, so each result name maps to the other
     * message than it suggests.
     */
    suspend fun validateCardOfBeneficiary(peldaDorData: TEPeldaDorData) {
        when (val card = getCardForDistributionUseCase.getCardForDistribution(peldaDorData.householdId)) {
            is GetCardForDistributionResult.Empty -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            is GetCardForDistributionResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
            is GetCardForDistributionResult.Success -> {
                // The loading indicator is shown only on the success path, just before the screen
                // changes.
                messageDisplayer.showLoading()
                val teFlowData = with(card.card) {
                    // A null scopecardNumber or householdId on the card becomes an empty string.
                    // The id, barcode, boxNumber and lastActionDate fields are copied as they are.
                    TEPridaTiaFlowData(peldaDorData, TECardFlowData(id, barcode, scopecardNumber.orEmpty(), boxNumber, householdId.orEmpty(), lastActionDate))
                }

                // An ID number that is null, empty or only whitespace, such as "  ", leads to the
                // plain distribution screen. Any other value, such as "A123", leads to the screen
                // that carries the ID.
                if (peldaDorData.idNumber.isNullOrBlank()) {
                    navigator.navigate(ScannerNavigation.ToDistribution(teFlowData))
                } else {
                    navigator.navigate(ScannerNavigation.ToDistributionWithId(teFlowData))
                }
            }
        }
    }
}
