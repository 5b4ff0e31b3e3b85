/*
 * On a tap of the code-not-received button, marks the screen's verification flow UNSUCCESSFUL with
 * reason CODE_NOT_RECEIVED, stores that copy on the view model, then asks the view model to send
 * the result.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscodeverification

import android.view.View
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason

class CodeNotReceivedClickListener(private val screen: JOSimCardSMSCodeVerificationScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(screen.viewModel) {
            verificationFlowData = verificationFlowData.copy(
                status = VerificationStatusType.UNSUCCESSFUL,
                reason = VerificationUnsuccessfulReason.CODE_NOT_RECEIVED,
            )
            sendResult()
        }
    }
}
