/*
 * Routes clicks on the scanner screen. Depending on the variant given at construction, a click
 * either submits the typed code with the screen's document or resumes scanning.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution

import android.view.View
import pl.velvenix.wfppit.session.hideKeyboard

class ScannerClickHandler(
    val screen: SYPinsDistributionScannerScreen,
    val variant: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // 0 submits the typed code, any other value resumes scanning
        when (variant) {
            0 -> {
                screen.viewModel.processScan(
                    screen.binding!!.codeInput.text.toString(),
                    document = screen.document
                )
                // The keyboard is hidden only while the screen has an activity, and the submit
                // happens either way.
                screen.activity?.let {
                    hideKeyboard(it)
                }
            }
            else -> screen.viewModel.resumeScan()
        }
    }
}
