package documentverification

import app.madagascar.nav.MGWelbeViaNavActions
import functional.Action
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen

/**
 * Madagascar's ID check content (CardScannerContent's case 23) hands these:
 * 0 closes the leave question, 1 (Add witness) opens the witness form, as the
 * collector without an ID's does.
 */
class DocumentVerificationActions(private val screen: MGDocumentVerificationScreen, private val index: Int) : Action<Unit> {
    override fun invoke() {
        val viewModel = screen.viewModel
        when (index) {
            0 -> viewModel.updateState(viewModel.currentState().copy(showLeaveDialog = false))
            1 -> viewModel.navigator.navigate(MGWelbeViaNavActions.ShowDravoDorScreen(viewModel.flowData as MGPridaTiaFlowData))
        }
    }
}
