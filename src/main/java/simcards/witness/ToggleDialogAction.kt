package simcards.witness

import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen as TESimcardsDravoDorScreen

/**
 * Each call writes a new copy of the whole view state, so other fields keep their current values.
 */
class ToggleDialogAction(
    private val screen: TESimcardsDravoDorScreen,
    private val index: Int,
) : () -> Unit {
    // Index 0 hides the exit flow dialog, any other index shows it.
    override fun invoke() {
        screen.viewModel.value = screen.viewModel.value.copy(isExitFlowDialogVisible = index != 0)
    }
}
