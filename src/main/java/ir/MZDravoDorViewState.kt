package ir

import pl.velvenix.wfppit.mvvm.Loadable
import app.witness.WitnessFormSectionData

/**
 * Immutable state of the witness screen, starting with no sections and the confirm button
 * disabled. withLoading returns a copy with only the loading flag changed.
 */
data class MZDravoDorViewState(
    override val isLoading: Boolean = false,
    val promptUserToScanWitnessQrCode: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val witnessFormSections: List<WitnessFormSectionData> = listOf(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(isLoading: Boolean): MZDravoDorViewState {
        return copy(isLoading = isLoading)
    }
}
