package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner

import androidx.navigation.fragment.findNavController

/**
 * The accept-cards scanner's close button (AcceptCardsScannerContent's case 0 builds it with
 * 1): it leaves the scanner.
 */
class BackPressCallback(val screen: SRFAcceptCardsScannerScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.findNavController().popBackStack()
    }
}
