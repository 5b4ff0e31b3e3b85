package formfields

import androidx.compose.runtime.MutableState
import pl.velvenix.design.components.dropdown.DropdownItem

/*
 * A form's fields as its screen fills them: a choice among items, and a text typed (with whether it is
 * wrong: null until checked).
 */

class DropdownFieldModel(
    val title: String,
    val placeholder: String,
    val items: List<DropdownItem>,
    val selected: MutableState<DropdownItem?>,
) {
    var onItemSelected: (DropdownItem) -> Unit = {}
}

class InputFieldModel(
    val label: String,
    val value: MutableState<String>,
    val isError: MutableState<Boolean?>,
) {
    var onValueChange: (String) -> Unit = {}
}
