package inputs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import database.query.DocumentDropdownState
import pl.velvenix.design.components.dropdown.SimpleDropdown

/**
 * The document type to add or edit, picked from the dropdown's options.
 */
@Composable
fun DocumentAddEdit(state: DocumentDropdownState, modifier: Modifier = Modifier) {
    SimpleDropdown(
        modifier = modifier,
        label = state.labelText,
        placeholder = state.hint,
        options = state.options,
        selectedOption = state.selectedOption.value,
        onOptionSelected = state.onItemSelection,
    )
}
