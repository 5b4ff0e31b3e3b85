package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen

import functional.Action
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen

/**
 * The R8 click class that AcceptCardsScannerContent's case 0 and ZWCardScannerContent build (declared
 * nowhere; written from those calls): its case 7 is the accept-cards scanner's Flash on, the twin of
 * StartingScreenClickHandler's case 7 (Flash off); its case 2 is the ZW card scanner's close, which
 * leaves the scanner; its case 1 (the duplicate-ID ScreenContentLambda's case 9) is the SIM card
 * verification start's back arrow, which goes back as its Cancel does.
 */
class ScreenActionHandler(val id: Int, val target: Any) : Action<Unit>, () -> Unit {
    override fun invoke() {
        if (id == 1) (target as TESimCardVerificationStartingScreen).viewModel.navigator.navigateUp()
        else if (id == 2) (target as ZWCardScannerScreen).viewModel.navigator.navigateUp()
        else (target as SRFAcceptCardsScannerScreen).scanner?.setEnabled(true)
    }
}
