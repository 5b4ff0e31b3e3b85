package witness

import pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen

/** 0: the Central African witness form's Confirm (madagascar's content, case 1): the witnesses kept, on to the card. */
class AddWitnessAction(val screen: CFDravoDorScreen, val kind: Int) : () -> Unit {
    override fun invoke() = screen.viewModel.onConfirmClicked()
}
