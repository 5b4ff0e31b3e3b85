package dravodor

import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen

/** The witness form footer's Confirm (the R8 lambda its lowered case builds): the witnesses are saved, on to the card check. */
class SaveWitnessesAction(private val screen: LBDravoDorScreen) : () -> Unit {
    override fun invoke() = screen.viewModel.onSave()
}
