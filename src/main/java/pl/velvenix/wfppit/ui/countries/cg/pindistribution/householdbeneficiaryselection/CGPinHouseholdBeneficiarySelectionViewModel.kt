/*
 * Turns the collector flow data into one list row per beneficiary and, once a row is picked,
 * fetches that household's PIN before moving on. start must run before selectBeneficiary, because
 * the picked row is looked up in the flow data that start stores. A found PIN leads either to the
 * collector without ID or to the document check. A PIN already handed out, or one not found, only
 * shows a message and leaves the list as it is.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection

import androidx.lifecycle.viewModelScope
import app.ui.SimpleListItemData
import kotlinx.coroutines.launch
import pl.velvenix.domain.countries.cg.usecase.CgUseCase
import pl.velvenix.domain.countries.cg.usecase.PinForDistribution.PinForDistributionResult
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsDistributionCollectorFlowData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.ScannerDestinations

/**
 * The beneficiaries who share the household card or ID read: the one picked goes on with their
 * household's PIN to the ID check, or to the collector without ID when they have none.
 */
class CGPinHouseholdBeneficiarySelectionViewModel(
    private val getPinForDistributionUseCase: CgUseCase,
) : ObservableViewModel<CgPinBeneficiarySelectionState>(CgPinBeneficiarySelectionState()) {

    /**
     * Only start assigns it; calling selectBeneficiary before start throws.
     */
    lateinit var collectorFlowData: CGPinsDistributionCollectorFlowData

    fun start(flowData: CGPinsDistributionCollectorFlowData) {
        collectorFlowData = flowData
        // Each row's first value is the beneficiary's id, the same key selectBeneficiary matches
        // on. The household's name, full name and ID number fill the rest of the row.
        value = value.copy(
            householdInfo = flowData.inputIdentifier,
            items = flowData.multipleBeneficiaries.map { SimpleListItemData(it.id, it.householdName, it.fullName, it.idNumber) },
        )
    }

    fun selectBeneficiary(id: String) {
        // first throws if no beneficiary has this id. With duplicate ids, the earliest in list
        // order wins.
        val beneficiary = collectorFlowData.multipleBeneficiaries.first { it.id == id }
        // Runs in viewModelScope, so the lookup is cancelled if the view model is cleared.
        // isLoading is not touched here.
        viewModelScope.launch {
            when (val result = getPinForDistributionUseCase(beneficiary.beneficiaryId)) {
                is PinForDistributionResult.Found -> {
                    // The next screen gets the chosen beneficiary paired with the PIN the use case
                    // found.
                    val flowData = CGPinsTeldaTixData(beneficiary, CGPinFlowData(result.pin))
                    // An ID number that is null, "" or "   " goes to showWelbeViaScreen. One such
                    // as "AB123" goes to the document verification instead.
                    navigator.navigate(
                        if (beneficiary.idNumber.isNullOrBlank()) ScannerDestinations.showWelbeViaScreen(flowData)
                        else ScannerDestinations.showDocumentVerificationScreen(flowData))
                }
                // No navigation here: the user stays on the list and may pick another row.
                PinForDistributionResult.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                PinForDistributionResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
            }
        }
    }
}
