package app.screens.factory

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * What Mozambique's SIM card ID form shows: its title, who collects, the document type and number,
 * and whether the leave question is asked.
 */
data class LorraTraState(
    override val isLoading: Boolean = false,
    val hasHouseholdIdData: Boolean = false,
    val screenTitle: String = "",
    val dateOfBirth: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val documentsDropdown: DocumentDropdownState = DocumentDropdownState(),
    val documentNumberInputState: InputTextFieldState = InputTextFieldState(),
    val isLeaveDialogVisible: Boolean = false,
) : Loadable {
    // The same under the names the lowered form (CardVerificationContent) reads.
    val personName: String get() = beneficiaryFullName
    val householdInformation: String get() = householdInfo
    val documentType: DocumentDropdownState get() = documentsDropdown
    val documentNumber: InputTextFieldState get() = documentNumberInputState

    /** Save once a document type is chosen and a number typed. */
    val isSaveEnabled: Boolean
        get() = documentsDropdown.selectedOption.value != null && documentNumberInputState.value.value.isNotBlank()

    override fun withLoading(isLoading: Boolean): LorraTraState = copy(isLoading = isLoading)
}
