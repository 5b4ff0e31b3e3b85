/*
 * Immutable state for the witness screen, replaced through copy on every change.
 */
package app.sync3

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

data class PinDravoDorViewState(override val isLoading: Boolean = false,
        val isConfirmButtonEnabled: Boolean= false,
        val witnessFormSections: List<WitnessFormSectionData> = emptyList(),
        /** Set by the R8 hub ActionDispatcher's case 13. */
        val isSuccess: Boolean = false,
        val isExitFlowDialogVisible: Boolean = false) : Loadable {
    /**
     * Lets the Loadable handling flip only isLoading and keep the other fields.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    /**
     * Leaves out isSuccess and uses the CG-prefixed name.
     */
    override fun toString(): String =
            "CGPinDravoDorViewState(isLoading=$isLoading, isConfirmButtonEnabled=$isConfirmButtonEnabled, witnessFormSections=$witnessFormSections, isExitFlowDialogVisible=$isExitFlowDialogVisible)"
}
