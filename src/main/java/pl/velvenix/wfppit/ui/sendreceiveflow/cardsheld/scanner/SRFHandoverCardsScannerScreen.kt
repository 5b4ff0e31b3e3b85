package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner

import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen

/**
 * The cards-held scanner, opened by the hand-over buttons (with the row's box chosen): the held
 * boxes and cards scanned, read over NFC or typed go to the hand-over screen.
 */
class SRFHandoverCardsScannerScreen : SRFAddCardsScannerScreen() {
    override val contentCase = 3
    override val barCase = 3
}
