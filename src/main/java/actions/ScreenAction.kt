package actions

import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen
import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification.TDSimcardsCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLILorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen
import prirotro.PrirotroDirections
import androidx.navigation.fragment.findNavController

/**
 * The R8 action hub the lowered contents name, with the cases their lines call: Madagascar's collector
 * without ID's leave question dismissed (15), the Central African witness form's Cancel (20), Chad's SIM
 * card check's Cancel, which asks (25: madagascar's ScreenContentLambda), and the Haitian card success's
 * leave question dismissed (its case 29).
 */
class ScreenAction(val kind: Int, val screen: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> (screen as MGWelbeViaScreen).viewModel.run { setState(currentState().copy(isExitFlowDialogVisible = false)) }
            20 -> (screen as CFDravoDorScreen).findNavController().popBackStack()
            25 -> (screen as TDSimcardsCardVerificationScreen).viewModel.run { setState(currentState().copy(isExitFlowDialogVisible = true)) }
            else -> {
                val successScreen = screen as HTCardVerificationSuccessScreen
                successScreen.viewModel.value = successScreen.viewModel.value.copy(isExitFlowDialogVisible = false)
            }
        }
    }

    companion object {
        /** The Template ZINLI document check's Edit ID, under the name its content sends it by: the ID form opens to edit. */
        fun EditOldId(screen: TEZINLIDocumentVerificationScreen): () -> Unit = {
            screen.viewModel.navigator.navigate(PrirotroDirections.ShowLorraTraScreen(screen.viewModel.cardTeldaTixData, TEZINLILorraTraOperationType.EDIT))
        }
    }
}
