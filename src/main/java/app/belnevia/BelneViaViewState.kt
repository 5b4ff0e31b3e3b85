/*
 * Immutable UI state for the BelneVia screen. withLoading returns a copy that changes only
 * isLoading and keeps every other field.
 */
package app.belnevia

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class BelneViaViewState(
    override val isLoading: Boolean = false,
    val caseNumber: String = "",
    val cardBoxNumber: String? = null,
    val identityVerificationItems: List<SimpleListItemData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
