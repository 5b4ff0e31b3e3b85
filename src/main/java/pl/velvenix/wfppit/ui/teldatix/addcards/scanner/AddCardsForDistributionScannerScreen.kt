package pl.velvenix.wfppit.ui.teldatix.addcards.scanner

import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen

/**
 * The cards tab's add-cards scanner, opened by the for-distribution tab's add button: the held
 * boxes and cards scanned, read over NFC or typed go to the add screen, to be put out for
 * distribution.
 */
class AddCardsForDistributionScannerScreen : SRFAddCardsScannerScreen() {
    override val contentCase = 1
    override val barCase = 0
}
