/*
 * Holds what the card verification screen shows: the collector, the household and the witnesses;
 * it also holds whether the leave dialog is open.
 */
package verification

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class CardVerificationState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val witnesses: List<SimpleListItemData> = emptyList(),
    // The leave question of the check's lowered content (madagascar's ScreenContentLambda).
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Only the loading flag changes; copy keeps every other field.
     */
    override fun withLoading(isLoading: Boolean): CardVerificationState = copy(isLoading = isLoading)
}
