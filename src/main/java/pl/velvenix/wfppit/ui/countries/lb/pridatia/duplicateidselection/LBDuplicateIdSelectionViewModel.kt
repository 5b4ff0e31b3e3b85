/*
 * Handles a row tap. It finds the beneficiary by id in the collector flow data and asks the use
 * case for a card for that household. It then either navigates to card verification with the
 * mapped card or shows a message. The work runs inside launchLoadingSingular, and the screen must
 * assign pridaTiaCollectorFlowData before any tap.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.duplicateidselection

import javax.inject.Inject
import app.provider2.ItemMapper
import pl.velvenix.domain.countries.lb.usecase.CardDistributionOutcome
import pl.velvenix.domain.countries.lb.usecase.GetCardToDistributionUseCase
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

class LBDuplicateIdSelectionViewModel @Inject constructor(
        private val getCardToDistributionUseCase: GetCardToDistributionUseCase,
        private val itemMapper: ItemMapper,
        ) : ObservableViewModel<LBDuplicateIdSelectionViewState>(LBDuplicateIdSelectionViewState()) {

    /**
     * Reading this before the screen assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var pridaTiaCollectorFlowData: LBPridaTiaCollectorFlowData

    fun onBeneficiarySelection(id: String) {
        launchLoadingSingular {
            val extractedBeneficiary =
                pridaTiaCollectorFlowData.multipleBeneficiaries.first { it.id == id }
            // The lookup is keyed by householdId, so two beneficiaries of the same household get
            // the same card result.
            when (val cardToDistribute =
                getCardToDistributionUseCase(extractedBeneficiary.householdId)) {
                is CardDistributionOutcome.Success -> {
                    val item = LBPridaTiaFlowData(
                        selectedBeneficiary = extractedBeneficiary,
                        cardToDistribution = itemMapper.map(cardToDistribute.card)
                    )
                    navigator.navigate(
                        LBDuplicateIdSelectionScreenDirections.showCardVerificationScreen(
                            item
                        )
                    )
                }

                is CardDistributionOutcome.AlreadyDistributed -> {
                    // Neither failure branch navigates, so the user stays on the list and can pick
                    // another row.
                    messageDisplayer.showMessage(R.string.payment_instrument_already_distributed)
                }

                is CardDistributionOutcome.NotFound -> {
                    messageDisplayer.showMessage(R.string.payment_instrument_not_found)
                }
            }
        }
    }
}
