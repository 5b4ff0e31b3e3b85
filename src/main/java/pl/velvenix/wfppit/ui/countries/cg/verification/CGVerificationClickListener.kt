/*
 * Click listener for the scanner screen: kind 0 submits the typed code to the view model and hides
 * the keyboard, and other kinds mark the state completed and clear the last input.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.view.View
import pl.velvenix.wfppit.session.hideKeyboard

class CGVerificationClickListener(val screen: CGScannerScreen, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(screen) {
                viewModel.processCode(
                    binding!!.input.text.toString()
                )
                activity?.hideKeyboard()
            }

            else -> with(screen) {
                viewModel.let {
                    it.value = it.value.copy(isCompleted = true).copy(lastInput = null)
                }
            }
        }
    }
}
