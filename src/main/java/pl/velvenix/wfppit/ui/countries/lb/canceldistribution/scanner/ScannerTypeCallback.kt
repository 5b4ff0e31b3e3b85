/*
 * Records the chosen scanner type in view state, then switches input. Camera waits for its
 * provider, resumes scanning and stops NFC reading. NFC starts, each time it is chosen, a
 * collection in the screen's lifecycle scope that feeds every read value to processCode.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.viewState

class ScannerTypeCallback(private val thisRef: LBCancelDistributionScannerScreen) :
(ScannerMethodType) -> Unit {
    override fun invoke(type: ScannerMethodType) {

        // Stored first so that processCode and the state callback see the new type.
        thisRef.viewModel.viewState = thisRef.viewModel.viewState.copy(scannerType = type)

        when (type) {
            ScannerMethodType.CAMERA -> {
                thisRef.scannerCamera?.awaitCameraProvider()
                thisRef.viewModel.resumeScanning()
                thisRef.nfcHelper?.stopReading()
            }
            ScannerMethodType.NFC -> {
                thisRef.lifecycleScope.launch {
                    thisRef.cardScannerContent().collect {
                        thisRef.viewModel.processCode(it)
                    }
                }
                thisRef.viewModel.resumeScanning()
            }
        }
    }

}
