/*
 * Holds the screen's immutable view state. Its defaults form the empty, not-loading state that
 * CardVerificationViewModel starts from.
 */
package cardverification2

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class COCardVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val identityVerificationItems: List<SimpleListItemData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    /**
     * Returns a copy instead of mutating, so every other field survives a loading toggle.
     */
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
