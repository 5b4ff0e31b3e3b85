/*
 * Immutable snapshot of what the card verification screen shows. Its fields default to false,
 * empty, null or an empty list, so the initial state carries no data.
 */
package app.haiti.cardflow

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

internal data class HTCardVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val identityVerificationItems: List<SimpleListItemData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    /**
     * Returns a copy in which only the loading flag differs and every other field is kept.
     */
    override fun withLoading(isLoading: Boolean): Loadable = copy(isLoading = isLoading)
}
