/*
 * Handles the OK and resume-scan buttons, choosing the action by id. Id 0 submits the typed code
 * and hides the keyboard; any other id sets resume back to true.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import pl.velvenix.wfppit.ui.countries.ne.verification.setViewState

class ScannerClickHandler(
    private val screen: NEVerificationCardLastFourScannerScreen,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                screen.viewModel.processCode(screen.binding!!.codeInput.text.toString())
                // If the fragment has no activity, this step is skipped and the keyboard is left
                // as it is.
                screen.activity?.let { WindowCompat.getInsetsController(it.window, it.window.decorView).hide(WindowInsetsCompat.Type.ime()) }
            }
            else -> {
                screen.viewModel.setViewState { copy(resume = true) }
            }
        }
    }

}
