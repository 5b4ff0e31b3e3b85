package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen

import functional.Action
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen

/**
 * The R8 click class that AcceptCardsScannerContent's case 0 builds (declared nowhere; written from
 * that call): its case 7 is the accept-cards scanner's Flash on, the twin of StartingScreenClickHandler's
 * case 7 (Flash off).
 */
class ScreenActionHandler(val id: Int, val target: Any) : Action<Unit>, () -> Unit {
    override fun invoke() {
        (target as SRFAcceptCardsScannerScreen).scanner?.setEnabled(true)
    }
}
