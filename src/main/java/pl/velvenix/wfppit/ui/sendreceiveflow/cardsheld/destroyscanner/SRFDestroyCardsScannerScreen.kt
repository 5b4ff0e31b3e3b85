package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The held cards' destroy scanner, with only what its one caller, ScreenInjector5's case 19, sets: the
 * field. No graph or direction leads to it, and it has no view model of its own.
 */
class SRFDestroyCardsScannerScreen : BaseFragment() {
    lateinit var sessionConfig: SessionConfig

    /*
     * What the lowered return scanner content (cardsreturn ScannerContent, its case 2) calls on the
     * screen, bare: it has no view model (DestroyScannerViewModel) and nothing opens the screen,
     * so what a code read here leads to is not known.
     */
    fun onCodeScanned(code: String) {}

    fun onScannerMethodChanged(type: ScannerMethodType) {}

    fun onNumberEnteredManually(number: String) {}

    fun onScanNextClicked() {}
}
