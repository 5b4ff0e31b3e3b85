/*
 * Holds the header text and the state holders for the dropdown and the three text fields that
 * showWitnessFormSection renders.
 */
package app.witness

import database.query.DocumentDropdownState
import database.query.InputTextFieldState

data class WitnessFormSectionData(
    val sectionHeader: String,
    val documentMenuDropdown: DocumentDropdownState,
    val documentNumberInputField: InputTextFieldState,
    val nameInputField: InputTextFieldState,
    val lastNameInputField: InputTextFieldState
)
