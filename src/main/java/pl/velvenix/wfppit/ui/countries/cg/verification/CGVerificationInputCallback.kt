/*
 * An input callback for two screens chosen by kind. Kind 0, on the confirmation screen, resets
 * state to a fresh event and pops back to the verification screen. Other kinds receive the typed
 * digits on the verification screen and compare them with the end of the stored card number,
 * playing a sound and setting the confirmed, completed and failure fields.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.productiontest.R
import state.CGVerificationEvent

class CGVerificationInputCallback(val screen: BaseVerificationScreen, val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> with(screen as CGVerificationConfirmationScreen) {
                viewModel.let {
                    it.value = CGVerificationEvent()
                    // With inclusive set to false, cgVerificationScreen itself stays on the back
                    // stack.
                    it.navigator.popBackStack(R.id.cgVerificationScreen, false)
                }
            }

            else -> with(screen as CGVerificationScreen) {
                val code = arg as String
                val uiBinding = binding!!
                val inputComplete = uiBinding.inputView.isComplete()
                viewModel.let {
                    val eventAudioPlayer = it.soundResources
                    // Codes shorter than 3 characters leave the state unchanged.
                    if (code.length >= 3) {
                        // Incomplete input clears the confirmation and the match flag.
                        if (!inputComplete) {
                            it.value = it.value.withConfirmed(null)
                                .withCompleted(false)
                                .withLoading(false)
                                .copy(isCodeMatched = false)
                        } else if (code == it.value.verificationData?.cardNumber?.takeLast(code.length)) {
                            eventAudioPlayer.playSuccess()
                            it.value = it.value
                                .copy(enteredCode = code)
                                .withConfirmed(true)
                                .withRetryAllowed(false)
                                .withCompleted(false)
                                .withLoading(false)
                                .copy(isCodeMatched = true)
                                .withUnsuccessfulReason(null)
                        } else {
                            // A mismatch completes the step as UNSUCCESSFUL with CARD_NOT_MATCHED
                            // but still allows a retry.
                            eventAudioPlayer.playError()
                            it.value = it.value
                                .copy(enteredCode = code)
                                .withConfirmed(false)
                                .withCompleted(true)
                                .withLoading(true)
                                .withRetryAllowed(true)
                                .withStatusType(CGVerificationStatusType.UNSUCCESSFUL)
                                .withUnsuccessfulReason(CGVerificationUnsuccessfulReason.CARD_NOT_MATCHED)
                        }
                    }

                    // Reads the state after the updates above, so a complete matching code shows
                    // success borders.
                    if (inputComplete && it.value.isConfirmed == true) {
                        uiBinding.inputView.showSuccessBorders()
                    }
                }
            }
        }
    }
}
