/*
 * Sends the verification result by calling the screen view model's onSendResultClick on each
 * click.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverification

import android.view.View

class SendResultButtonClickListener(private val screen: NEScopecardVerificationScreen) : View.OnClickListener {
    override fun onClick(view: View) {
        screen.viewModel.onSendResultClick()
    }
}
