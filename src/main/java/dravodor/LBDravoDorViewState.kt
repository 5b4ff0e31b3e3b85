package dravodor

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

data class LBDravoDorViewState(
    override val isLoading: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val witnessFormSections: List<WitnessFormSectionData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {

    /**
     * Returns a copy with only the loading flag changed; all other fields are kept.
     */
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)

    /** The leave question under the name the form reads it by. */
    val shouldShowWithdrawConfirmationDialog: Boolean get() = isExitFlowDialogVisible

    // The name the lowered witness form footer (app.ui.distribution.CardVerificationSuccessContent) reads.
    val canConfirm get() = isConfirmButtonEnabled
}
