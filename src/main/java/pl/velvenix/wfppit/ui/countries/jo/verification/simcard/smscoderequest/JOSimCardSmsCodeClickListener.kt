/*
 * One click listener for two hosts, chosen by an integer code: 0 sends the SMS code through the
 * screen's view model, and any other code dismisses the comment dialog.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest

import android.view.View
import androidx.fragment.app.Fragment

class JOSimCardSmsCodeClickListener(private val clickAction: Int, private val host: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The host is cast to match the code, so a host of the wrong type throws
        // ClassCastException on click.
        when (clickAction) {
            0 -> {
                // send the SMS with the verification code
                (host as JOSimCardSMSCodeRequestScreen).viewModel.onSendSMSWithCode()
            }

            else -> {
                // close the add comment dialog
                (host as JOSimCardSmsCodeRequestAddCommentDialog).dialog?.dismiss()
            }
        }
    }
}
