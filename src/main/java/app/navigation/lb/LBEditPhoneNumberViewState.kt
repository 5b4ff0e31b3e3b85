/*
 * Immutable UI state of the edit phone number screen: the beneficiary details shown, the phone
 * number input, and whether the exit-flow dialog is visible.
 */
package app.navigation.lb

import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

data class LBEditPhoneNumberViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val phoneNumberInputField: InputTextFieldState = InputTextFieldState(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {
    override fun withLoading(loading: Boolean): LBEditPhoneNumberViewState {
        return this.copy(isLoading = loading)
    }
}
