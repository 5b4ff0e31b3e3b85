package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerViewState
import androidx.navigation.fragment.findNavController

/*
 * What the lowered cards scanners' content (co CardsReturnScannerContent, its case 3) calls on the
 * hand-over scanner, under the names it gives them: the add-cards scanner's own actions, which it is.
 */

typealias SRFHandoverCardsScannerState = SRFAddCardsScannerViewState

/** The scanner method chosen. */
class SRFHandoverCardsScannerMethodCallback(val screen: SRFHandoverCardsScannerScreen, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = screen.viewModel.onScannerMethodSelected(value as ScannerMethodType)
}

/** A number typed. */
class SRFHandoverCardsScannerCallback(val screen: SRFHandoverCardsScannerScreen, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = screen.onCodeScanned(value as String)
}

/** Scan next. */
class SRFHandoverCardsScannerActionCallback(val screen: SRFHandoverCardsScannerScreen, val case: Int) : () -> Unit {
    override fun invoke() = screen.viewModel.resumeScanning()
}

/** Done scanning: what was gathered goes on to the hand-over screen. */
class SRFHandoverCardsScannerDoneCallback(val screen: SRFHandoverCardsScannerScreen) : () -> Unit {
    override fun invoke() = screen.viewModel.finish()
}

/** Close, as ScannerScreenComposable's bar (its case 3) builds it (with 1): the scanner is left. */
class HandoverCardsScannerCallbacks(val screen: SRFHandoverCardsScannerScreen, val case: Int) : () -> Unit {
    override fun invoke() { screen.findNavController().popBackStack() }
}
