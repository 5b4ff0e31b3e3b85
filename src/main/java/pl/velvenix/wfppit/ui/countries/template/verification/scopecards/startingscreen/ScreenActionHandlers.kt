package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen

import androidx.navigation.fragment.findNavController
import functional.Action
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingScreen
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen

/**
 * The click class that AcceptCardsScannerContent's case 0, ZWCardScannerContent and
 * ScannerScreenComposable's flash bars build: its case 7 is
 * the accept-cards scanner's Flash on, the twin of StartingScreenClickHandler's case 7 (Flash off); its
 * case 2 is the ZW card scanner's close, which leaves the scanner; 3 and 8 close the cards tab's and the
 * receive tab's add-cards scanners, 6 is the hand-over scanner's Flash off (all three the add-cards scanner);
 * its case 1 (the duplicate-ID ScreenContentLambda's case 9) is the SIM card verification start's back
 * arrow, which goes back as its Cancel does.
 */
class ScreenActionHandler(val id: Int, val target: Any) : Action<Unit>, () -> Unit {
    override fun invoke() {
        when (id) {
            1 -> (target as TESimCardVerificationStartingScreen).viewModel.navigator.navigateUp()
            2 -> (target as ZWCardScannerScreen).viewModel.navigator.navigateUp()
            3, 8 -> (target as SRFAddCardsScannerScreen).findNavController().popBackStack()
            6 -> (target as SRFAddCardsScannerScreen).scannerCamera?.enableTorch(false)
            else -> (target as SRFAcceptCardsScannerScreen).scanner?.setEnabled(true)
        }
    }
}
