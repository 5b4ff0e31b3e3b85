package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import androidx.navigation.fragment.findNavController
import functional.Action

/**
 * The close button of the Template return scanner's bar, as the rw ScreenContentLambda's case 10 builds it
 * (with 1): back to the cards tab.
 */
class TEReturnScannerCancelAction(val screen: TEReturnScannerScreen, val index: Int) : Action<Unit> {
    override fun invoke() {
        screen.findNavController().popBackStack()
    }
}
