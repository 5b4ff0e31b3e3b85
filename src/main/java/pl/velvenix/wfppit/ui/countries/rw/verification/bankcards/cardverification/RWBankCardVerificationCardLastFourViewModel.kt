/*
 * Decides what happens when the user submits the last-four-digits check, based on the digit input
 * state held in the view state. A success, or a mismatch reported with digits, is written into
 * verificationFlowData. That data is then sent through the interactor and passed on to the
 * confirmation screen. A mismatch without digits only reopens the mismatch dialog. The fragment
 * must set verificationFlowData before sendResult is called.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData
import pl.velvenix.wfppit.ui.countries.rw.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.utils.StringResources

class RWBankCardVerificationCardLastFourViewModel @Inject constructor(

    private val sendVerificationResultInteractor: SendVerificationResultInteractor,
    val stringResource: StringResources,

) : ObservableViewModel<RWVerificationCardLastFourViewState>(
    RWVerificationCardLastFourViewState(),
) {

    lateinit var verificationFlowData: RWVerificationFlowData

    /**
     * INITIAL, the default state, does nothing. The send button passes null, so from that button
     * an ERROR state always leads to the dialog branch. Only a caller that passes non-empty digits
     * records a CARD_NOT_MATCHED result. An empty string is handled the same way as null.
     */
    fun sendResult(digitsLast4: String?) {
        when (state.digitInputState) {
            DigitInputState.INITIAL -> {}
            DigitInputState.SUCCESS -> {
                verificationFlowData = verificationFlowData.copy(
                    cardNumber = verificationFlowData.cardNumber,
                    digits = state.digits,
                    verificationStatus = VerificationStatusType.SUCCESSFUL,
                )
                sendDataAndGoToConfirmationScreen()
            }
            DigitInputState.ERROR -> {
                if (!digitsLast4.isNullOrEmpty()) {
                    verificationFlowData = verificationFlowData.copy(
                        cardNumber = verificationFlowData.cardNumber,
                        digits = state.digits,
                        lastFourDigits = digitsLast4,
                        verificationStatus = VerificationStatusType.UNSUCCESSFUL,
                        unsuccessfulReason = VerificationUnsuccessfulReason.CARD_NOT_MATCHED,
                    )
                    sendDataAndGoToConfirmationScreen()
                } else {
                    // Without a value the mismatch dialog is shown again
                    updateState(
                        state.copy(
                            isLast4DigitsDontMatchDialogVisible = true,
                        )
                    )
                }
            }
        }
    }

    private fun sendDataAndGoToConfirmationScreen() {
        // verificationFlowData is replaced before the launch, so the coroutine sends and forwards
        // the updated copy. Navigation starts only after the interactor call returns, and it does
        // not happen if that call throws.
        viewModelScope.launch {
            sendVerificationResultInteractor(verificationFlowData)
            navigator.navigate(RWBankCardVerificationNavigation.showConfirmationScreen(verificationFlowData))
        }
    }

}
