package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice

/**
 * The confirmation of the return to the office chosen, written from its caller (ScreenActionListener's
 * case 4): the return goes on as the screen's own Return does.
 */
class ReturnSelectOfficeCallback(val screen: ReturnSelectOfficeScreen) : () -> Unit {
    override fun invoke() = screen.viewModel.onNextClicked()
}
