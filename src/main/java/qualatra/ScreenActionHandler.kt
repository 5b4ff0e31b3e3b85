package qualatra

import functional.Action
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen

/**
 * The R8 click group Madagascar's ID check content (CardScannerContent's case 23) hands its Cancel
 * (declared nowhere; written from that caller, with the case it builds): the leave question shows.
 */
class ScreenActionHandler(private val index: Int, private val screen: Any) : Action<Unit> {
    override fun invoke() {
        when (index) {
            21 -> (screen as MGDocumentVerificationScreen).viewModel.run { updateState(currentState().copy(showLeaveDialog = true)) }
        }
    }
}
