/*
 * Holds the document verification screen's state as an immutable value, so every change is made by
 * copying it with new field values.
 */
package prirotro

import pl.velvenix.wfppit.mvvm.Loadable

data class TEZINLIDocumentVerificationViewState(
    override val isLoading: Boolean = false,
    val promptUserToScanHoButtonClicked: Boolean = false,
    val householdInfo: String = "",
    val beneficiaryFullName: String = "",
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {

    /**
     * Only the loading flag changes; every other field keeps its current value.
     */
    override fun withLoading(isLoading: Boolean): TEZINLIDocumentVerificationViewState {
        return copy(isLoading = isLoading)
    }

    /** The names the document check's content (CardVerificationSuccessContent) reads them by. */
    val personName: String get() = beneficiaryFullName
    val householdNumber: String get() = householdInfo
    val showDialogLeaveMessage: Boolean get() = isExitFlowDialogVisible
}
