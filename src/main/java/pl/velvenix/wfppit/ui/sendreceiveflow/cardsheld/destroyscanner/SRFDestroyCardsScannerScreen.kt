package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The held cards' destroy scanner, written from its one caller in the build, ScreenInjector5's case 19:
 * only the field it sets. No graph or direction leads to it, and its view model is declared nowhere
 * (README).
 */
class SRFDestroyCardsScannerScreen : BaseFragment() {
    lateinit var sessionConfig: SessionConfig

    /*
     * What the first commit's lowered return scanner content (cardsreturn ScannerContent, its case 2) calls on the
     * screen, written bare: its view model (DestroyScannerViewModel) is declared nowhere and nothing opens the screen,
     * so what a code read here leads to is not known.
     */
    fun onCodeScanned(code: String) {}

    fun onScannerMethodChanged(type: ScannerMethodType) {}

    fun onNumberEnteredManually(number: String) {}

    fun onScanNextClicked() {}
}
