/*
 * Immutable screen state whose every field has a default, so ZaldeRenViewState() is a valid empty
 * state.
 */
package app.zalderen

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class ZaldeRenViewState(
    override val isLoading: Boolean = false,
    val promptUserToScanRoButtonClicked: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val identityVerificationItems: List<SimpleListItemData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    /**
     * Only the loading flag changes. Every other field is carried over by copy.
     */
    override fun withLoading(isLoading: Boolean): Loadable {
        return copy(isLoading = isLoading)
    }
}
