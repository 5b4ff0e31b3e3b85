/*
 * A callback shared by two screens, chosen by kind. Kind 0 receives a scanned barcode on the
 * scanner screen, hands its code to the view model and stops further analysis. Any other kind
 * receives a verification event on the confirmation screen and shows the message container with a
 * background, text and icon that follow the event's status type.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.injection.ScannedBarcode
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.setIcon
import state.CGVerificationEvent

class CGVerificationCallback(val screen: BaseFragment, val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> with(screen as CGScannerScreen) {
                // The cast throws if arg is not a ScannedBarcode, so kind 0 callers must pass one.
                val barcode = arg as ScannedBarcode
                viewModel.processCode(barcode.code)
                // Analysis stops once a code has been handed on; a null scanner skips this step.
                scanner?.stopBarcodeAnalysis()
            }

            else -> with(screen as CGVerificationConfirmationScreen) {
                val event = arg as CGVerificationEvent
                val context = requireContext()
                val statusType = event.statusType
                // With no status type, nothing on the screen is changed.
                if (statusType != null) {
                    val uiBinding = binding!!
                    uiBinding.messageContainer.visibility = View.VISIBLE

                    // Branches on the enum ordinal, so reordering CGVerificationStatusType changes
                    // which message appears; an ordinal above 2 makes the container visible but
                    // leaves its earlier content.
                    when (statusType.ordinal) {
                        0 -> {
                            uiBinding.messageContainer.background =
                                context.getDrawable(R.drawable.background_round_green)
                            uiBinding.message.text = getString(R.string.successful_verification)
                            uiBinding.message.setIcon(R.drawable.ic_accepted)
                        }

                        1 -> {
                            uiBinding.messageContainer.background =
                                context.getDrawable(R.drawable.background_round_red_8dp)
                            uiBinding.message.text =
                                getString(R.string.unsuccessful_verification)
                            uiBinding.message.setIcon(R.drawable.ic_unsuccessful)
                        }

                        2 -> {
                            uiBinding.messageContainer.background =
                                context.getDrawable(R.drawable.background_round_dark_gray)
                            uiBinding.message.text =
                                getString(R.string.inconclusive_verification)

                            uiBinding.message.setIcon(R.drawable.ic_info)
                        }
                    }
                }
            }
        }
    }
}
