package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType

class TEReturnScannerMethodHandler(val screen: TEReturnScannerScreen) : (ScannerMethodType) -> Unit {
  override fun invoke(newScannerType: ScannerMethodType) {
    val vm = screen.viewModel
    vm.value = vm.value.copy(scannerType = newScannerType)
    // Branches on ordinal, so reordering ScannerMethodType changes which branch runs. In both
    // branches resumeScanning runs after the camera call.
    when (newScannerType.ordinal) {
      0 -> {
        screen.scannerCamera?.stopCamera()
        screen.viewModel.resumeScanning()
        screen.scanInputController?.activate()
      }
      1 -> {
        // The camera is rebound in a coroutine, so resumeScanning can run before binding finishes.
        screen.lifecycleScope.launch {
          screen.scannerCamera?.awaitCameraProviderBinding()
        }
        screen.viewModel.resumeScanning()
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
