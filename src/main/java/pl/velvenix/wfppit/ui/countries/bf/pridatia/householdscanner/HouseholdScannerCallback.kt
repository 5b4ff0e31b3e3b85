package pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner

import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.onDoneScanningClicked

/**
 * An R8 group of handlers; its case the cards scanners' lowered content (co CardsReturnScannerContent) builds:
 * 17, Done scanning on the Republic of Congo's return scanner (the pit-2 return scanner).
 */
class HouseholdScannerCallback(val screen: Any, val case: Int) : () -> Unit {
    override fun invoke() = (screen as ReturnScannerScreen).onDoneScanningClicked()
}
