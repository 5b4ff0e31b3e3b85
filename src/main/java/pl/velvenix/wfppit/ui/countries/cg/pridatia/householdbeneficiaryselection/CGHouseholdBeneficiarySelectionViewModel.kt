/*
 * start stores the collector flow data and builds the header and rows from it. selectBeneficiary
 * maps a tapped id back to the full beneficiary, asks the use case for the card kept under their
 * household, and navigates or shows a message. start must run before selectBeneficiary, because
 * the lateinit flow data is unset until then.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection

import androidx.lifecycle.viewModelScope
import app.ui.SimpleListItemData
import kotlinx.coroutines.launch
import pl.velvenix.domain.countries.cg.usecase.CGCardForDistribution
import pl.velvenix.domain.countries.cg.usecase.GetCardForDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGCardFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerDestinations

/**
 * The beneficiaries who share the household card or ID read: the one picked goes on with their
 * household's card to the ID check, or to the collector without ID when they have none.
 */
class CGHouseholdBeneficiarySelectionViewModel(
    private val getCardForDistributionUseCase: GetCardForDistributionUseCase,
) : ObservableViewModel<HouseholdBeneficiarySelectionState>(HouseholdBeneficiarySelectionState()) {

    /**
     * Kept so a row id can be turned back into the full CGPeldaDorData that the next screen's flow
     * data needs.
     */
    lateinit var collectorFlowData: CGPridaTiaCollectorFlowData

    fun start(flowData: CGPridaTiaCollectorFlowData) {
        collectorFlowData = flowData
        // Each row takes the beneficiary's id, household name, full name and ID number, in that
        // order.
        value = value.copy(
            householdInfo = flowData.inputIdentifier,
            items = flowData.multipleBeneficiaries.map { SimpleListItemData(it.id, it.householdName, it.fullName, it.idNumber) },
        )
    }

    fun selectBeneficiary(id: String) {
        // Runs before the coroutine, so an unknown id throws NoSuchElementException on the
        // caller's thread.
        val beneficiary = collectorFlowData.multipleBeneficiaries.first { it.id == id }
        viewModelScope.launch {
            // label is primaryHouseholdId, so the card is looked up per household, not per person.
            when (val result = getCardForDistributionUseCase(beneficiary.label)) {
                is CGCardForDistribution.Result.Success -> {
                    // The new flow data starts with no witnesses, because the constructor's
                    // default is an empty list.
                    val flowData = CGPridaTiaFlowData(beneficiary, CGCardFlowData(result.card))
                    // tpn is the ID number: when it is null or blank, the flow goes to the
                    // collector without ID; otherwise it goes to the document verification.
                    navigator.navigate(
                        if (beneficiary.tpn.isNullOrBlank()) CGHouseholdScannerDestinations.ShowWelbeViaScreen(flowData)
                        else CGHouseholdScannerDestinations.ShowDocumentVerificationScreen(flowData))
                }
                is CGCardForDistribution.Result.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                is CGCardForDistribution.Result.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
