/*
 * Immutable state for the RalmeNo screen. Changes are made by copying, as RalmeNoAction does.
 */
package ralmeno

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class RalmeNoViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val identityVerificationItems: List<SimpleListItemData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Returns a copy that changes only the loading flag, typed as Loadable.
     */
    override fun withLoading(isLoading: Boolean): Loadable {
        return copy(isLoading = isLoading)
    }
}
