/*
 * On leaving the input, a complete code whose confirmation is false hides the keyboard and shows
 * error borders; a null or true confirmation does nothing.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import pl.velvenix.wfppit.session.hideKeyboard

class CGVerificationLeaveHandler(val screen: CGVerificationScreen) : () -> Unit {

    override fun invoke() {
        val uiBinding = screen.binding!!
        if (uiBinding.inputView.isComplete() && screen.viewModel.value.isConfirmed == false) {
            screen.requireActivity().hideKeyboard()
            screen.binding!!.inputView.showErrorBorders()
        }
    }
}
