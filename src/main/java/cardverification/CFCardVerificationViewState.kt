/*
 * Holds the card-verification screen's display state as an immutable value. Every change is a
 * copy, with empty strings, a null card box number and no dialog as the starting defaults.
 */
package cardverification

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class CFCardVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val identityVerificationItems: List<SimpleListItemData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(isLoading: Boolean): CFCardVerificationViewState = copy(isLoading = isLoading)
}
