/*
 * Handles two taps in the SIM card SMS code request flow, chosen by clickType. Type 0 saves the
 * add-comment dialog's comment, marks the flow UNSUCCESSFUL with reason UPDATE_NUMBER, has the
 * view model send the result and dismisses the dialog; any other type opens that dialog from the
 * request screen.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest

import android.view.View
import androidx.fragment.app.Fragment
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason

class JOSimCardSMSCodeRequestClickListener(
    private val clickType: Int,
    private val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> { // Mark as unsuccessful
                // For type 0 the fragment must be the add-comment dialog, and otherwise the
                // request screen; a mismatch throws ClassCastException.
                with(fragment as JOSimCardSmsCodeRequestAddCommentDialog) {
                    val comment = binding!!.commentView.commentText
                    // A blank comment leaves the dialog open and sends nothing.
                    if (comment.isNotBlank()) {
                        with(viewModel) {
                            verificationFlowData = verificationFlowData.copy(
                                comment = comment,
                                status = VerificationStatusType.UNSUCCESSFUL,
                                reason = VerificationUnsuccessfulReason.UPDATE_NUMBER,
                            )
                            onPhoneNumberUpdated()
                        }
                        dialog?.dismiss()
                    }
                }
            }

            else -> {
                with(fragment as JOSimCardSMSCodeRequestScreen) {
                    viewModel.navigator.navigate(
                        JOSimCardSMSCodeRequestScreenDirections.openSimCardVerificationAddCommentDialog()
                    )
                }
            }
        }
    }
}
