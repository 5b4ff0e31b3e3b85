package qualatra

import functional.Action
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverification.HTCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification.TDSimcardsCardVerificationScreen

/**
 * The R8 click group lowered contents hand their buttons, with the cases they build:
 * Madagascar's ID check's Cancel (CardScannerContent's case 23: the leave question
 * shows), Madagascar's collector without ID's Cancel (15: the same) and Chad's SIM card check's Scan card (23:
 * on to its card), madagascar's ScreenContentLambda's; Haiti's card check's leave question dismissed (CardScannerContent's
 * case 17, 7: the question closes). Also the function type those contents cast it to.
 */
class ScreenActionHandler(private val index: Int, private val screen: Any) : Action<Unit>, () -> Unit {
    override fun invoke() {
        when (index) {
            21 -> (screen as MGDocumentVerificationScreen).viewModel.run { updateState(currentState().copy(showLeaveDialog = true)) }
            15 -> (screen as MGWelbeViaScreen).viewModel.run { setState(currentState().copy(isExitFlowDialogVisible = true)) }
            23 -> (screen as TDSimcardsCardVerificationScreen).viewModel.onContinueClicked()
            7 -> (screen as HTCardVerificationScreen).viewModel.run { setState(currentState().copy(isExitFlowDialogVisible = false)) }
        }
    }
}
