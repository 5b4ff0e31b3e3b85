/*
 * Snapshot of the LB lorra-tra screen, replaced through copy, and copies share the dropdown and
 * input field objects. The view model's initial state leaves promptUserToScanHo at its default of
 * false.
 */
package lq

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

data class LBLorraTraViewState(
    override val isLoading: Boolean = false,
    val promptUserToScanHo: Boolean = false,
    val toolbarTitle: String = "",
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val beneficiaryBirthDate: String? = null,
    val householdInfo: String = "",
    val documentDropdownState: DocumentDropdownState = DocumentDropdownState(),
    val documentNumberInputField: InputTextFieldState = InputTextFieldState(),
    val isSaveBtnEnabled: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Changes only isLoading.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
