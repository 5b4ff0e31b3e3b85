/*
 * Handles the card scanner screen's buttons, chosen by action: 0 submits the typed code with the
 * same state update and validation that a scanned barcode gets, and any other value sets resume to
 * true so that the screen's observer restarts scanning.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner

import android.view.View
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

class CardScannerClickListener(
    private val screen: NEVerificationCardScannerScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // 0: submit the typed code, otherwise resume scanning
            0 -> {
                val viewModel = screen.viewModel
                // binding!! assumes the click arrives while the view exists, because onDestroyView
                // sets binding to null.
                val codeString = screen.binding!!.codeInput.text.toString()
                viewModel.launchLoadingSingular {
                    viewModel.value = viewModel.value.copy(resume = false).copy(
                        scannedCardNumber = codeString
                    )
                    viewModel.validateCardNumber(codeString.uppercase())
                }
                // Hides the soft keyboard after submitting, and is skipped when the fragment has
                // no activity.
                screen.activity?.let { WindowCompat.getInsetsController(it.window, it.window.decorView).hide(WindowInsetsCompat.Type.ime()) }
            }
            else -> with(screen.viewModel) { value = value.copy(resume = true) }
        }
    }
}
