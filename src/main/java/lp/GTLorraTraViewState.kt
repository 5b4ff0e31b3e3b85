/*
 * Snapshot of the GT lorra-tra screen, replaced through copy; copy is shallow, so the dropdown and
 * input field objects are shared between snapshots.
 */
package lp

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

data class GTLorraTraViewState(
    override val isLoading: Boolean = false,
    val toolbarTitle: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val documentDropdownState: DocumentDropdownState = DocumentDropdownState(),
    val documentNumberInputField: InputTextFieldState = InputTextFieldState(),
    val isSaveBtnEnabled: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Changes only isLoading and keeps every other field.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
