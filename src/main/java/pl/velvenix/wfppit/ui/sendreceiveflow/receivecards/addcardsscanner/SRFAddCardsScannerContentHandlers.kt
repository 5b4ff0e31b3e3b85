package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner

import pl.velvenix.design.components.scanner.ScannerMethodType

/*
 * What the lowered cards scanners' content (co CardsReturnScannerContent, its last case) calls on
 * the receive tab's add-cards scanner and reads from its state, under the names it gives them: the screen's own
 * actions.
 */

typealias SRFAddCardsScannerState = SRFAddCardsScannerViewState

val SRFAddCardsScannerViewState.scannerMethod: ScannerMethodType get() = scannerMethodType
/** A code read disables the scanner until Scan next. */
val SRFAddCardsScannerViewState.isScanNextBlocked: Boolean get() = isScannerEnabled

/** The scanner method chosen. */
class SRFAddCardsScannerMethodCallback(val screen: SRFAddCardsScannerScreen, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = screen.viewModel.onScannerMethodSelected(value as ScannerMethodType)
}

/** A number typed. */
class SRFAddCardsScannerCallback(val screen: SRFAddCardsScannerScreen, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = screen.onCodeScanned(value as String)
}

/** Done scanning: what was gathered goes on to the add-cards screen. */
class SRFAddCardsScannerDoneCallback(val screen: SRFAddCardsScannerScreen, val case: Int) : () -> Unit {
    override fun invoke() = screen.viewModel.finish()
}

/** Flash off, as ScannerScreenComposable's bar (its case 4) builds it (with 1). */
class SRFAddCardsScannerCallbacks(val screen: SRFAddCardsScannerScreen, val case: Int) : () -> Unit {
    override fun invoke() { screen.scannerCamera?.enableTorch(false) }
}
