/*
 * Immutable state of the SSLorraTra form, which the view model replaces with copies instead of
 * changing fields. The view model derives isSaveBtnEnabled from the dropdown and number fields,
 * and the click listener sets isExitFlowDialogVisible.
 */
package app.renrodex.nav

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

data class SSLorraTraViewState(
    override val isLoading: Boolean = false,
    @JvmField val toolbarTitle: String = "",
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val documentDropdownState: DocumentDropdownState = DocumentDropdownState(),
    val documentNumberInputField: InputTextFieldState = InputTextFieldState(),
    val isSaveBtnEnabled : Boolean = false,
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Loadable needs this so loading can be toggled without touching the other fields.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    /** The names the lowered form (CardVerificationSuccessContent's case) reads them by. */
    val personName get() = beneficiaryFullName
    val householdInformation get() = householdInfo
    val dropdown get() = documentDropdownState
    val documentNumber get() = documentNumberInputField
    val isSaveEnabled get() = isSaveBtnEnabled
    val isLeaveDialogVisible get() = isExitFlowDialogVisible
}
