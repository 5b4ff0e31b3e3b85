/*
 * Handles back presses in two stages: a press on changed state resets the screen, and a press on
 * untouched state finishes the activity.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import state.CGVerificationEvent

class CGVerificationBackHandler(val screen: CGVerificationScreen) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        // Compares by equality with a freshly built default event.
        if (screen.viewModel.value != CGVerificationEvent()) {
            screen.binding!!.inputView.clearDigits()
            screen.binding!!.radioGroup.clearCheck()
            screen.viewModel.value = CGVerificationEvent()
        } else {
            screen.requireActivity().finish()
        }
    }
}
