package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner

import androidx.navigation.fragment.findNavController

/**
 * The close button of the scope card scanner's flash bar (the duplicate-ID ScreenContentLambda's
 * case 5 builds it with case 0): it goes back.
 */
class CardScannerAction(val screen: TEVerificationCardScannerScreen, val index: Int) : () -> Unit {
    override fun invoke() {
        screen.findNavController().navigateUp()
    }
}
