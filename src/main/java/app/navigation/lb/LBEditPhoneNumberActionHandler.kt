/*
 * Runs one of the edit phone number screen's actions against that screen's view model, chosen by
 * the index fixed at construction.
 */
package app.navigation.lb

import functional.Action
import pl.velvenix.wfppit.ui.countries.lb.pridatia.editphonenumber.LBEditPhoneNumberScreen

class LBEditPhoneNumberActionHandler(private val screen: LBEditPhoneNumberScreen, private val actionIndex: Int) : Action<Unit> {
    // 0 navigates back; any other index hides the exit-flow dialog
    override fun invoke() {
        when (actionIndex) {
            0 -> screen.viewModel.getNavigator().navigateBack()
            else -> screen.viewModel.setValue(
                screen.viewModel.getValue().copy(isExitFlowDialogVisible = false)
            )
        }
    }
}
