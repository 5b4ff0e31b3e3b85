/*
 * Immutable state of the add witness screen. It holds the sections, the confirm flag that
 * validateForm derives from them, and the exit-dialog flag.
 */
package app.madagascar.witness

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

data class MGDravoDorViewState(
    override val isLoading: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val witnessFormSections: List<WitnessFormSectionData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    /**
     * Returns the concrete state type, so callers keep MGDravoDorViewState without a cast.
     */
    override fun withLoading(isLoading: Boolean): MGDravoDorViewState = copy(isLoading = isLoading)
}
