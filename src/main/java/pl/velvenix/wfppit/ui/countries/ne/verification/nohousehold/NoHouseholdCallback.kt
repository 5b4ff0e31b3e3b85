package pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold

import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen

/**
 * An R8 group of handlers; its cases the cards scanners' lowered content (co CardsReturnScannerContent) builds:
 * 16, 25 and 28, a code the camera read on the cards tab's add-cards, the hand-over and the receive add-cards
 * scanners (all three the add-cards scanner), taken while the scanner takes codes.
 */
class NoHouseholdCallback(val case: Int, val screen: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) = (screen as SRFAddCardsScannerScreen).onCodeScanned(value as String)
}
