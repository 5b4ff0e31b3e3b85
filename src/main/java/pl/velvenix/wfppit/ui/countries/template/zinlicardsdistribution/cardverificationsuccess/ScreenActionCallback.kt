package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess

/**
 * The title bar's back icon: action 1 asks before leaving the flow.
 */
class ScreenActionCallback(private val screen: TEZINLICardVerificationSuccessScreen, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            1 -> screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = true)
        }
    }
}
