/*
 * Immutable state for the card verification screen; cardBoxNumber stays null until set and the
 * verification list starts empty.
 */
package app.madagascar.cardverification

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class MGCardVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val identityVerificationItems: List<SimpleListItemData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * The return type is inferred as the concrete state class, narrower than Loadable.
     */
    override fun withLoading(isLoading: Boolean) = this.copy(isLoading = isLoading)
}
