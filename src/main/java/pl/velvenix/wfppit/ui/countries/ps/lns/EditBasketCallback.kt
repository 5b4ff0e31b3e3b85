package pl.velvenix.wfppit.ui.countries.ps.lns

import functional.Action

/** The edit basket's confirmation dialog (named by the R8 hub's case with id 1): yes hands out the basket as edited. */
class EditBasketCallback(private val screen: ZenleNixEditBasketScreen, private val id: Int) : Action<Unit> {

    override fun invoke() {
        screen.viewModel().onEditedBasketConfirmed(screen.editedItems)
    }
}
