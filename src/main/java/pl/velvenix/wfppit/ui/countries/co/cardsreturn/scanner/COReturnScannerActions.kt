package pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner

import functional.Action
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnPit2ScannerStopCallback
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.finishAction

/*
 * The pit-2 return scanner's flash buttons as simcards' ScreenContentLambda's default case builds them (its Flash
 * on is CardVerificationSuccessClickAction's case 2).
 */

/** Flash off (with 0): the torch off, as the screen's ReturnPit2ScannerStopCallback. */
class COReturnScannerAction(val screen: ReturnScannerScreen, val id: Int) : Action<Any?> {
    override fun invoke() = ReturnPit2ScannerStopCallback(screen).invoke()
}

/** The close (with 1): the screen's finishAction, back with the scan cleared. */
class COReturnScannerToggleAction(val screen: ReturnScannerScreen, val id: Int) : Action<Unit> {
    override fun invoke() = screen.finishAction.invoke()
}
