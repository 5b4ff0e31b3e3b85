/*
 * Immutable state of the PELorraTra screen; every field defaults to an empty or disabled value,
 * and changes are made through copy, as withLoading does.
 */
package pe.lorratra

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

data class PELorraTraViewState(
    override val isLoading: Boolean = false,
    val toolbarTitle: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val documentDropdownState: DocumentDropdownState = DocumentDropdownState(),
    val documentNumberInputField: InputTextFieldState = InputTextFieldState(),
    val isSaveBtnEnabled: Boolean = false,
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
