/*
 * Holds the witness entry screen state: the form sections, whether confirm is enabled, the QR scan
 * prompt and exit dialog flags, and loading.
 */
package app.dravito

import app.witness.WitnessFormSectionData
import pl.velvenix.wfppit.mvvm.Loadable

data class TEZINLIDravoDorViewState(
    override val isLoading: Boolean = false,
    val promptUserToScanWitnessQrCode: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
    val witnessFormSections: List<WitnessFormSectionData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Keeps every other field when loading is toggled.
     */
    override fun withLoading(isLoading: Boolean) =
        copy(isLoading = isLoading)

    /** Confirm's state under the name the lowered footer reads it. */
    val canConfirm get() = isConfirmButtonEnabled
}
