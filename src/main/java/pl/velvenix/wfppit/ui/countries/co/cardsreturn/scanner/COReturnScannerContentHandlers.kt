package pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerState
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.onCodeScanned
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.onNumberEnteredManually
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.onScanNextClicked
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.onScannerMethodChanged

/*
 * What CardsReturnScannerContent's case 0 calls on the Republic of Congo's return scanner (the pit-2 return
 * scanner, which draws cardsreturn ScannerContent's case) and reads from its state, under the names it gives them.
 */

val ReturnScannerState.scannerMethod: ScannerMethodType get() = scannerType ?: ScannerMethodType.CAMERA
val ReturnScannerState.isScanNextBlocked: Boolean get() = isScannerActive

/** Case 2 a code the camera read, case 0 a number typed. */
class COReturnScannerCallback(val screen: ReturnScannerScreen, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = if (case == 2) screen.onCodeScanned(value as String) else screen.onNumberEnteredManually(value as String)
}

class COReturnScannerMethodCallback(val screen: ReturnScannerScreen, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = screen.onScannerMethodChanged(value as ScannerMethodType)
}

class COReturnScannerActionCallback(val screen: ReturnScannerScreen, val case: Int) : () -> Unit {
    override fun invoke() = screen.onScanNextClicked()
}
