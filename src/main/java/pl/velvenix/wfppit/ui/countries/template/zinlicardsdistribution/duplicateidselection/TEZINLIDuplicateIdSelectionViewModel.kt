/*
 * Handles the tap on a beneficiary row. It finds that beneficiary in the stored collector flow
 * data and asks the use case whether its distributed item can still receive a card. Depending on
 * the answer, it either navigates to card verification carrying that beneficiary, or shows an
 * already-distributed message.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection

import pl.velvenix.domain.countries.template.usecase.CanReceiveCardUseCaseImpl
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

class TEZINLIDuplicateIdSelectionViewModel(
    private val hasBeneficiaryCollectedCardUseCase: CanReceiveCardUseCaseImpl
) : ObservableViewModel<TEZINLIDuplicateIdSelectionViewState>(TEZINLIDuplicateIdSelectionViewState()) {

    /**
     * Set by the screen in `onCreateView`, and a selection before that point throws on access.
     */
    lateinit var pridaTiaCollectorFlowData: TEZINLIPridaTiaCollectorFlowData

    fun onBeneficiarySelection(id: String) {
        launchLoadingSingular {
            // `first` throws if no id matches. Ids come from this same list, and if two
            // beneficiaries share an id, the one earliest in the unsorted list is chosen.
            val beneficiary =
                pridaTiaCollectorFlowData.beneficiary.first { bf -> bf.id == id }
            // The check is keyed by the beneficiary's `distributedItemId`, not by the row id.
            val canReceiveCard =
                hasBeneficiaryCollectedCardUseCase.checkCanReceiveCard(beneficiary.distributedItemId)
            when (canReceiveCard) {
                CanReceiveCardUseCaseImpl.CanReceiveCardResult.BeneficiaryCanReceiveCard -> {
                    // The new flow data carries only the chosen beneficiary forward to the
                    // verification screen.
                    val tezinliPridaTiaFlowData =
                        TEZINLIPridaTiaFlowData(beneficiary = beneficiary)
                    navigator.navigate(
                        TEZINLIDuplicateIdSelectionScreenDirections.showCardVerificationScreen(
                            tezinliPridaTiaFlowData = tezinliPridaTiaFlowData
                        )
                    )
                }

                // In this case the screen stays where it is and only the message is shown.
                CanReceiveCardUseCaseImpl.CanReceiveCardResult.BeneficiaryIdProvided -> {
                    messageDisplayer.showStringRes(R.string.payment_instrument_already_distributed)
                }
            }
        }
    }

}
