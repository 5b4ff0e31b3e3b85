package pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerViewState
import androidx.navigation.fragment.findNavController

/*
 * What the lowered cards scanners' content (co CardsReturnScannerContent, its case 2) calls on the
 * returned tab's scanner and reads from its state, under the names it gives them: the screen's own actions.
 */

typealias ReturnCardsScannerState = TEReturnScannerViewState

val TEReturnScannerViewState.scannerMethod: ScannerMethodType get() = scannerType
val TEReturnScannerViewState.message: String? get() = scannedCodeLabel
val TEReturnScannerViewState.isScanNextBlocked: Boolean get() = resume
val TEReturnScannerViewState.canFinish: Boolean get() = itemsToReturnList.isNotEmpty()

/** Case 2 a code the camera read, case 0 the scanner method chosen. */
class ReturnCardsScannerCallback(val screen: ReturnCardsScannerScreen, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (case == 2) screen.viewModel.processCode(value as String, false) else screen.selectMethod(value as ScannerMethodType)
    }
}

/** Scan next. */
class ReturnCardsScannerActionCallback(val screen: ReturnCardsScannerScreen, val case: Int) : () -> Unit {
    override fun invoke() = screen.viewModel.resumeScanning()
}

/** Done scanning: the cards gathered go on to the return screen. */
class ReturnCardsScannerDoneCallback(val screen: ReturnCardsScannerScreen, val case: Int) : () -> Unit {
    override fun invoke() = screen.onDoneScanningClicked()
}

/** The scanner method as ScannerScreenComposable's bar (its case 2) reads it. */
val TEReturnScannerViewState.scannerMethodType: ScannerMethodType get() = scannerType

/** Close, as ScannerScreenComposable's bar (its case 2) builds it (with 1): the scanner is left. */
class ReturnCardsScannerCallbacks(val screen: ReturnCardsScannerScreen, val case: Int) : () -> Unit {
    override fun invoke() { screen.findNavController().popBackStack() }
}
