package app.teverification

import functional.Action
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen

/** The back arrow of the Template scope card check's bar (simcards' ScreenContentLambda's case 3, with 1): asks whether to leave. */
class TECardVerificationAction(val screen: TECardVerificationScreen, val id: Int) : Action<Unit> {
    override fun invoke() {
        screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
    }
}
