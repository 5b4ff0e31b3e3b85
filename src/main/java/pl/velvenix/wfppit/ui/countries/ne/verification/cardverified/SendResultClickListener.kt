/*
 * Click handler for the send-result button; like the proceed listener, it reads the screen's view
 * model on each click and calls its send.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverified

import android.view.View

class SendResultClickListener(
    private val screen: NEScopecardVerifiedScreen
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = screen.viewModel
        viewModel.onSendResultClick()
    }
}
