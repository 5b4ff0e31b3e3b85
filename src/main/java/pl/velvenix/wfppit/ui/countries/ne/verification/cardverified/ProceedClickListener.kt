/*
 * Click handler for the proceed button; on each click it reads the screen's view model and asks it
 * to send the verification result.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverified

import android.view.View

class ProceedClickListener(
    private val screen: NEScopecardVerifiedScreen
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = screen.viewModel
        viewModel.onSendResultClick()
    }
}
