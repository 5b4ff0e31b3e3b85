package cardverification3

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Every field has a default, so the view model starts not loading, with empty text and list and
 * the exit dialog hidden.
 */
data class TEZINLICardVerificationViewState(
        override val isLoading: Boolean = false,
        val promptUserToScanRoButtonClicked: Boolean = false,
        val beneficiaryFullName: String = "",
        val householdInfo: String = "",
        val identityVerificationItems: List<SimpleListItemData> = emptyList(),
        val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    // Returns a copy that differs only in the loading flag.
    override fun withLoading(isLoading: Boolean): TEZINLICardVerificationViewState = copy(isLoading = isLoading)

    /** The exit question's flag under the name the lowered card check case of the content group reads. */
    val showLeaveDialog get() = isExitFlowDialogVisible
}
