/*
 * Immutable state for the witness screen. withLoading returns a copy with a new isLoading, keeping
 * the sections, the button flag and the dialog flag.
 */
package app.upload

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

data class ZWDravoDorViewState(
    override val isLoading: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val witnessFormSections: List<WitnessFormSectionData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(value: Boolean) = copy(isLoading = value)
}
