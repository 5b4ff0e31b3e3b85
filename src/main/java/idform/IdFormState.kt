package idform

import database.query.DocumentDropdownState
import database.query.InputTextFieldState

/**
 * The ID form: its title, who the ID is for, and the document type and number fields.
 */
data class IdFormState(
    val isLoading: Boolean = true,
    val title: String = "",
    val beneficiaryRoleInfo: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val documentTypeDropdownData: DocumentDropdownState? = null,
    val documentNumberInputData: InputTextFieldState? = null,
)
