package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess

/**
 * The back arrow of GalroVia's card success's title bar, as the rw ScreenContentLambda's case 11 builds it
 * (with 0): the leave question, as the screen's Cancel asks it.
 */
class TEGalroViaVerificationSuccessAction(val screen: TEGalroViaVerificationSuccessScreen, val index: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.updateState(screen.viewModel.state.copy(isExitFlowDialogVisible = true))
    }
}
