package actions

import pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess.HTCardVerificationSuccessScreen

/**
 * The R8 action hub the lowered Haitian card success names for its leave dialog's dismissal (its
 * case 29, the one a line calls): the question closes.
 */
class ScreenAction(val kind: Int, val screen: Any) : () -> Unit {
    override fun invoke() {
        val successScreen = screen as HTCardVerificationSuccessScreen
        successScreen.viewModel.value = successScreen.viewModel.value.copy(isExitFlowDialogVisible = false)
    }
}
