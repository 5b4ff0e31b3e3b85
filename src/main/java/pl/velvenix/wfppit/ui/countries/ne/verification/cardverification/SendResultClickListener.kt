/*
 * Sends the verification result through the screen view model's onSendResultClick whenever its
 * view is clicked.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverification

import android.view.View

class SendResultClickListener(private val screen: NEScopecardVerificationScreen) : View.OnClickListener {
    override fun onClick(view: View) {
        screen.viewModel.onSendResultClick()
    }
}
