/*
 * Handles two buttons of the NG scanner screen: action 0 submits the typed code and hides the
 * keyboard, and any other action resets the scan state.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View

import pl.velvenix.wfppit.session.SessionUtils

class ScannerClickListener(val screen: NGDistributeScannerScreen, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                screen.vm.submitCode(screen.binding!!.codeInput.text.toString(), navController = screen.navController)
                screen.activity?.let { SessionUtils.hideKeyboard(it) }
            }
            else -> screen.vm.resetScanState()
        }
    }
}
