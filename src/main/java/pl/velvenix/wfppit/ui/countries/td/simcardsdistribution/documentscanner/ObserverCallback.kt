/*
 * Routes observed data for the document scanner screen by a fixed flag. Code strings go to the
 * view model's processCode. Other flags treat the data as scanner state and start or stop fallback
 * analysis.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner

import pl.velvenix.wfppit.session.hideKeyboard

class ObserverCallback(
    private val screen: TDSimcardsDocumentScannerScreen,
    private val flag: Int
) : (Any?) -> Unit {
    // 0: typed code, 1: inserted code, any other value: screen state updates
    override fun invoke(data: Any?) {
        when (flag) {
            0 -> {
                screen.viewModel.processCode(data as String)
            }
            1 -> {
                screen.viewModel.processCode(data as String)
                screen.activity?.let { hideKeyboard(it) }
            }
            else -> {
                // The cast throws if data is not a DocumentScannerState. When scanner is null,
                // neither call runs.
                if ((data as DocumentScannerState).isActive) {
                    screen.scanner?.startFallbackAnalysis()
                } else {
                    screen.scanner?.stopFallbackAnalysis()
                }
            }
        }
    }
}
