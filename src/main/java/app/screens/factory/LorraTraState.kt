package app.screens.factory

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * What Mozambique's SIM card ID form shows: its title, who collects, the document type and number.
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
) : Loadable {
    override fun withLoading(isLoading: Boolean): LorraTraState = copy(isLoading = isLoading)
}
