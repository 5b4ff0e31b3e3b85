/*
 * Screen state for the witness step. It starts with no sections and confirm disabled, and
 * withLoading copies only the loading flag, leaving everything else intact.
 */
package app.witness3

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

data class HTDravoDorViewState(
    override val isLoading: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val witnessFormSections: List<WitnessFormSectionData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(loading: Boolean): HTDravoDorViewState = copy(isLoading = loading)
}
