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
)
