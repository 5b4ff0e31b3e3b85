package actions

import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLILorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen
import prirotro.PrirotroDirections

/**
 * The R8 action hub the lowered Haitian card success names for its leave dialog's dismissal (its
 * case 29, the one a line calls): the question closes.
 */
class ScreenAction(val kind: Int, val screen: Any) : () -> Unit {
    override fun invoke() {
        val successScreen = screen as HTCardVerificationSuccessScreen
        successScreen.viewModel.value = successScreen.viewModel.value.copy(isExitFlowDialogVisible = false)
    }

    companion object {
        /** The Template ZINLI document check's Edit ID, under the name its content sends it by: the ID form opens to edit. */
        fun EditOldId(screen: TEZINLIDocumentVerificationScreen): () -> Unit = {
            screen.viewModel.navigator.navigate(PrirotroDirections.ShowLorraTraScreen(screen.viewModel.cardTeldaTixData, TEZINLILorraTraOperationType.EDIT))
        }
    }
}
