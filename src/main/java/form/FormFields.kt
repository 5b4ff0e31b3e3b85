package form

import androidx.compose.runtime.MutableState
import pl.velvenix.design.components.dropdown.DropdownItem

/**
 * A form's dropdown: its label, hint, options and the option chosen; onSelectionChange is set by the
 * screen that builds it.
 */
class DropdownFieldState(
    val label: String,
    val hint: String,
    val options: List<DropdownItem>,
    val selectedItem: MutableState<DropdownItem?>,
) {
    var onSelectionChange: (DropdownItem) -> Unit = { selectedItem.value = it }

    /** The names the ID forms' dropdown reads: the option chosen, its handler, no error of its own. */
    val selectedValue: MutableState<DropdownItem?> get() = selectedItem
    val onValueChange: (DropdownItem) -> Unit get() = onSelectionChange
    val errorMessage: String? get() = null
}

/**
 * A form's text field: its label, text and error flag (null while untouched); onValueChange is set
 * by the screen that builds it.
 */
class TextFieldState(
    val label: String,
    val text: MutableState<String>,
    val isError: MutableState<Boolean?>,
) {
    var onValueChange: (String) -> Unit = { text.value = it }

    /** The error flag under the name the ID forms read. */
    val showError: MutableState<Boolean?> get() = isError
}
