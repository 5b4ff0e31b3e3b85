/*
 * Immutable screen state. The view model and the dialog action replace it through copy, and
 * withLoading changes only isLoading.
 */
package simcards.witness

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

data class TESimcardsDravoDorViewState(
    override val isLoading: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val witnessFormSections: List<WitnessFormSectionData> = listOf(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(flag: Boolean): Loadable = copy(isLoading = flag)
}
