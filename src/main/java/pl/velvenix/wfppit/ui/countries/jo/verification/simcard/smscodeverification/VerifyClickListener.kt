/*
 * On a tap of the verify button, hides the keyboard and hands the digits now entered on the screen
 * to the view model's SMS code check.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification

import android.view.View
import pl.velvenix.wfppit.session.hideKeyboard

class VerifyClickListener(private val screen: JOSimCardSMSCodeVerificationScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.requireActivity().hideKeyboard()
        with(screen) {
            val digitsInput = binding!!.digitsInput.getInput()
            viewModel.onVerifySMSCode(digitsInput)
        }
    }
}
