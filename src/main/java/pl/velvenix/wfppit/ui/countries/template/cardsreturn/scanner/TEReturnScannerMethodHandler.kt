/*
 * Switches between NFC and camera input. It stores the new type in the view state, stops the old
 * input source, starts the new one and turns scanning back on through the view model.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType

class TEReturnScannerMethodHandler(val screen: TEReturnScannerScreen) : (ScannerMethodType) -> Unit {
  override fun invoke(newScannerType: ScannerMethodType) {
    val vm = screen.viewModel
    vm.value = vm.value.copy(scannerType = newScannerType)
    // In both branches resumeScanning runs after the camera call.
    when (newScannerType) {
      ScannerMethodType.NFC -> {
        screen.scannerCamera?.stopFallbackAnalysis()
        screen.viewModel.resumeScanning()
        screen.scanInputController?.startReading()
      }
      ScannerMethodType.CAMERA -> {
        screen.scanInputController?.stopReading()
        // The binding is awaited in a coroutine on the screen's lifecycle scope, so that coroutine
        // is cancelled along with the screen's lifecycle.
        screen.lifecycleScope.launch {
          screen.scannerCamera?.awaitCameraProviderBinding()
        }
        screen.viewModel.resumeScanning()
      }
    }
  }
}
