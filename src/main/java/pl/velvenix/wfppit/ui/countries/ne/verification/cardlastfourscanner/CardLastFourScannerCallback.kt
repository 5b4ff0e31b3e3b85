package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen

/**
 * An R8 group of handlers; its case the cards scanners' lowered content (co CardsReturnScannerContent) builds:
 * 29, a number typed on the returned tab's scanner.
 */
class CardLastFourScannerCallback(val screen: Any, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = (screen as ReturnCardsScannerScreen).onCodeInserted(value as String)
}
