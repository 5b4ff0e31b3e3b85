package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import functional.Action
import functional.ValueCallback
import pl.velvenix.design.components.scanner.ScannerMethodType

/*
 * The card scanner's handlers that the lowered CardScannerLayout builds besides CardScannerCallback,
 * written from their callers.
 */

/** The camera or NFC chosen. */
class CardScannerMethodCallback(val screen: BFCardScannerScreen) : ValueCallback<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = screen.selectMethod(p1 as ScannerMethodType)
}

/** 0, scan again: the instruction and the button go (resetState) and the camera reads codes again. */
class CardScannerAction(val screen: BFCardScannerScreen, val kind: Int) : Action<Unit> {
    override fun invoke() {
        screen.viewModel.resetState()
        screen.scannerCamera?.resume()
    }
}
