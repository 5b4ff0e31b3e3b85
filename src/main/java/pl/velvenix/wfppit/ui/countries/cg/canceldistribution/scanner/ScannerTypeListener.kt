/*
 * Stores the chosen scanner method in the view state, then moves input between camera and NFC and
 * resets the waiting state through updateState.
 */
package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType

class ScannerTypeListener(val screen: CGCancelDistributionScannerScreen) :
    (ScannerMethodType) -> Unit {
    override fun invoke(value: ScannerMethodType) {
        screen.viewModel.value =
            screen.viewModel.value.copy(selectedScannerMethodValue = value)
        // Ordinal 0 awaits camera binding and stops NFC reading. Ordinal 1 starts NFC reading in a
        // lifecycle coroutine only after the camera has closed, while updateState runs at once.
        // Any other ordinal throws.
        when (value.ordinal) {
            0 -> {
                screen.scannerCamera?.awaitCameraProviderBinding()
                screen.viewModel.updateState()
                screen.nfcReader?.stopReading()
            }
            1 -> {
                screen.lifecycleScope.launch {
                    // NFC reading starts once the camera is released.
                    screen.scannerCamera?.awaitCameraClosed()
                    screen.nfcReader?.startReading()
                }
                screen.viewModel.updateState()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
