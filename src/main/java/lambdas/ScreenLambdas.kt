package lambdas

import functional.Action
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen

/**
 * The R8 click group Madagascar's ID check content (CardScannerContent's case 23) hands its Verify ID:
 * the ID matches, on to the card check.
 */
class ScreenLambdas(private val index: Int, private val screen: Any) : Action<Unit> {
    override fun invoke() {
        when (index) {
            23 -> (screen as MGDocumentVerificationScreen).viewModel.onDocumentVerified()
        }
    }
}
