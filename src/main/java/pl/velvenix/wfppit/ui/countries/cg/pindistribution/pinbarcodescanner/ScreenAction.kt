/*
 * Turns an action code into a no-argument callback for the scanner content. RESUME_SCANNING resets
 * the state to resume with no label, and any other code turns the torch off.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

internal class ScreenAction(private val screen: CGPinScannerScreen, private val action: Int) :
    () -> Unit {

    override fun invoke() {
        when (action) {
            // Restarts scanning and clears the last scanned code label
            RESUME_SCANNING -> {
                val viewModel = screen.viewModel
                viewModel.value = viewModel.value.copy(
                    resume = true,
                    scannedCodeLabel = null,
                )
            }
            else -> screen.scanner?.enableTorch(false)
        }
    }

    companion object {
        const val RESUME_SCANNING = 0
        const val TORCH_OFF = 1
    }
}
