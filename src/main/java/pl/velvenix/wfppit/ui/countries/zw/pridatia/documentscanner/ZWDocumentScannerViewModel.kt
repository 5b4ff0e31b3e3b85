/*
 * Turns a scanned ID number into the next step of the Zimbabwe collection flow. onIdNumberScanned
 * asks the lookup use case and branches on the three result kinds. A single match also asks the
 * repository for the household's card before it builds ZWPridaTiaFlowData. Several matches send
 * only the first beneficiary on, wrapped in ZWSelectHouseholdFlowData. Messages go out through
 * messageDisplayer and screens through navigator, both taken from the ObservableViewModel base.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.data.countries.zw.ZwRepository
import pl.velvenix.domain.countries.zw.usecase.BeneficiaryLookupResult
import pl.velvenix.domain.countries.zw.usecase.GetBeneficiaryByIdNumberUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWCardFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPeldaDorData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.selecthousehold.ZWSelectHouseholdFlowData

/**
 * The ID number read finds who collects: one beneficiary of one household goes on to the card
 * check with the card that waits for their household; several are chosen among on the household
 * selection; none, or no card for the household, is refused.
 */
class ZWDocumentScannerViewModel(
    private val getBeneficiaryByIdNumber: GetBeneficiaryByIdNumberUseCase,
    private val items: ZwRepository,
) : ObservableViewModel<DocumentScannerUiState>(DocumentScannerUiState()) {

    /**
     * Each call launches its own coroutine in viewModelScope, so the work is cancelled with the
     * view model and scans are not queued behind each other.
     */
    fun onIdNumberScanned(idNumber: String) {
        viewModelScope.launch {
            when (val result = getBeneficiaryByIdNumber(idNumber)) {
                // NotFound only shows the message and never navigates, so the scanner stays open
                // for another try.
                BeneficiaryLookupResult.NotFound -> messageDisplayer.showStringRes(R.string.beneficiary_not_found)
                is BeneficiaryLookupResult.MultipleBeneficiariesOrHouseholds -> result.beneficiaries.first().let {
                    // first() throws if the list is empty. One name fills three name slots of
                    // ZWPeldaDorData, isCollector is true, and the key "flowData" is the one
                    // ZWSelectHouseholdScreenArgs.fromBundle reads.
                    navigator.navigate(R.id.showSelectHouseholdScreen, Bundle().apply { putParcelable("flowData", ZWSelectHouseholdFlowData(
                        ZWPeldaDorData(it.name, it.name, it.householdName, it.id, it.name, it.householdId, it.idNumber, it.idType), true)) })
                }
                is BeneficiaryLookupResult.SingleBeneficiary -> {
                    val beneficiary = result.beneficiary
                    // The card is looked up by the beneficiary's own householdId, with no choice
                    // between households.
                    val card = items.cardForHousehold(beneficiary.householdId)
                    if (card == null) {
                        messageDisplayer.showStringRes(R.string.ne_no_card_for_household)
                        // Ends only this coroutine, so a household without a card shows the
                        // message and nothing is navigated.
                        return@launch
                    }
                    // This is the beneficiary's own householdName, while the household selection
                    // may take a membership's name instead.
                    val householdInfo = beneficiary.householdName
                    val flowData = ZWPridaTiaFlowData(
                        ZWPeldaDorData(beneficiary.name, beneficiary.name, householdInfo, beneficiary.id, beneficiary.name,
                            beneficiary.householdId, beneficiary.idNumber, beneficiary.idType),
                        ZWCardFlowData(card.barcode, card.scopecardNumber, card.boxNumber),
                    )
                    // This is the same bundle key under which the other Zimbabwe screens pass this
                    // flow data on.
                    navigator.navigate(R.id.showCardVerificationScreen, Bundle().apply { putParcelable("zimbabwePridaTiaFlowData", flowData) })
                }
            }
        }
    }
}
