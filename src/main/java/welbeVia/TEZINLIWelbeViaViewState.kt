/*
 * Immutable UI state for the welbeVia screen; withLoading returns a copy, and three read-only
 * properties expose existing fields under other names.
 */
package welbeVia

import pl.velvenix.wfppit.mvvm.Loadable

data class TEZINLIWelbeViaViewState(
    override val isLoading: Boolean = false,
    val promptUserToScanHoButtonClicked: Boolean = false,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false
): Loadable {

    /**
     * Copies every other field unchanged.
     */
    override fun withLoading(isLoading: Boolean): TEZINLIWelbeViaViewState =
        copy(isLoading = isLoading)

    // The names the lowered collector without an ID (app.ui.distribution.CardVerificationSuccessContent) reads.
    val title get() = beneficiaryFullName
    val householdInformation get() = householdInfo
    val showLeaveDialog get() = isExitFlowDialogVisible
}
