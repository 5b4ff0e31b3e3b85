package pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess

import functional.Action
import pl.velvenix.wfppit.productiontest.R

/**
 * The success screen's handlers: 0 leaves the flow for its start, 1 (the title bar's back) asks
 * first, any other value closes that question.
 */
class RalmeNoSuccessAction(private val screen: RalmeNoSuccessScreen, private val variant: Int) : Action<Unit> {
    override fun invoke() {
        val viewModel = screen.viewModel
        when (variant) {
            0 -> viewModel.navigator.popBackStack(R.id.gtVerificationMethodScreen, false)
            1 -> viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = true)
            else -> viewModel.value = viewModel.value.copy(isExitFlowDialogVisible = false)
        }
    }
}
