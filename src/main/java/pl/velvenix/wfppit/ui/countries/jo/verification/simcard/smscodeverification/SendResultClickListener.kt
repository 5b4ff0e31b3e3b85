package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification

import android.view.View

/**
 * Sends the result the code check left in the flow data.
 */
class SendResultClickListener(private val screen: JOSimCardSMSCodeVerificationScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.viewModel.sendResult()
    }
}
