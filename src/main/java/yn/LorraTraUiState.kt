package yn

import database.query.DocumentDropdownState
import database.query.InputTextFieldState

/**
 * The Central African Republic's ID form: its title (the button's text), who the ID is for, and the
 * document type and number fields.
 */
data class LorraTraUiState(
    val visible: Boolean = true,
    val addIdButtonText: String = "",
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val documentType: DocumentDropdownState? = null,
    val documentNumber: InputTextFieldState? = null,
    val showDismissDialog: Boolean = false,
) {
    val managerName get() = "$beneficiaryRole $beneficiaryFullName".trim()

    val householdText get() = householdInfo

    val dropdownState get() = documentType!!

    val inputTextFieldState get() = documentNumber!!

    /** Save is offered once a document type is chosen; an empty number is refused on save. */
    val proceedButtonEnabled get() = documentType?.selectedOption?.value != null
}
