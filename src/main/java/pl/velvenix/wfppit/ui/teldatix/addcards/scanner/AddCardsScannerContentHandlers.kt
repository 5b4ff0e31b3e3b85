package pl.velvenix.wfppit.ui.teldatix.addcards.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerViewState

/*
 * What the lowered cards scanners' content (co CardsReturnScannerContent, its case 1) calls on the
 * cards tab's add-cards scanner, under the names it gives them: the add-cards scanner's own actions, which it is.
 */

typealias AddCardsForDistributionScannerState = SRFAddCardsScannerViewState

/** The scanner method chosen. */
class AddCardsScannerMethodCallback(val screen: AddCardsForDistributionScannerScreen, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = screen.viewModel.onScannerMethodSelected(value as ScannerMethodType)
}

/** A number typed. */
class AddCardsScannerCallback(val screen: AddCardsForDistributionScannerScreen, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = screen.onCodeScanned(value as String)
}

/** Done scanning: what was gathered goes on to the add screen. */
class AddCardsScannerDoneCallback(val screen: AddCardsForDistributionScannerScreen, val case: Int) : () -> Unit {
    override fun invoke() = screen.viewModel.finish()
}

/** Flash off, as ScannerScreenComposable's bar (its case 0) builds it (with 1). */
class AddCardsScannerCallbacks(val screen: AddCardsForDistributionScannerScreen, val case: Int) : () -> Unit {
    override fun invoke() { screen.scannerCamera?.enableTorch(false) }
}
