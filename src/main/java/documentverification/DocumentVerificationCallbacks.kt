package documentverification

import app.madagascar.nav.MGWelbeViaNavActions
import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen

/**
 * Madagascar's ID check content (CardScannerContent's case 23) hands these:
 * 0 confirms the leave question, back to the verification method; 2 (Edit ID) opens
 * the ID form to edit the collector's ID.
 */
class DocumentVerificationCallbacks(private val screen: MGDocumentVerificationScreen, private val index: Int) : Action<Unit> {
    override fun invoke() {
        val viewModel = screen.viewModel
        when (index) {
            0 -> viewModel.navigator.popBackStack(R.id.mgVerificationMethodScreen, false)
            2 -> viewModel.navigator.navigate(MGWelbeViaNavActions.ShowLorraTraScreen(viewModel.flowData as MGPridaTiaFlowData, MGLorraTraOperationType.EDIT))
        }
    }
}
