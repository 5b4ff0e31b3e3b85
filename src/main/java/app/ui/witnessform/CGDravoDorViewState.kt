package app.ui.witnessform

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * By default the confirm button is disabled and there are no sections until they are added.
 */
data class CGDravoDorViewState(
    override val isLoading: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val witnessFormSections: List<WitnessFormSectionData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    /**
     * Changes only isLoading and keeps every other field.
     */
    override fun withLoading(isLoading: Boolean): CGDravoDorViewState {
        return this.copy(isLoading = isLoading)
    }

    /** The leave question under the name the form reads it by. */
    val isLeaveDialogVisible: Boolean get() = isExitFlowDialogVisible

    // The name the lowered witness form footer (app.ui.distribution.CardVerificationSuccessContent) reads.
    val canConfirm get() = isConfirmButtonEnabled
}

/**
 * The name DravoDorScreenAction reads this state under.
 */
typealias WitnessFormViewState = CGDravoDorViewState
