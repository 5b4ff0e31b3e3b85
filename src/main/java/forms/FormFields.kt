package forms

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.design.components.dropdown.SimpleDropdown

/**
 * A form's dropdown: its label, hint, options and the option chosen; onItemSelected is told of each pick.
 */
class DropdownFieldState(
    val label: String,
    val hint: String,
    val items: List<DropdownItem>,
    val selectedItem: MutableState<DropdownItem?> = mutableStateOf(null),
) {
    var onItemSelected: (DropdownItem) -> Unit = {}

    @Composable
    fun Content(filled: Boolean) {
        SimpleDropdown(Modifier.padding(horizontal = 16.dp), label, items, hint, selectedItem.value, {
            selectedItem.value = it
            onItemSelected(it)
        })
    }
}

/**
 * A form's text field: its label, text and error flag (null while untouched); onValueChange takes
 * what is typed.
 */
class InputFieldState(
    val label: String,
    val text: MutableState<String> = mutableStateOf(""),
    val isError: MutableState<Boolean?> = mutableStateOf(null),
) {
    var onValueChange: (String) -> Unit = { text.value = it }

    @Composable
    fun Content(filled: Boolean) {
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        if (filled) TextField(text.value, { onValueChange(it) }, modifier, label = { Text(label) }, isError = isError.value == true)
        else OutlinedTextField(text.value, { onValueChange(it) }, modifier, label = { Text(label) }, isError = isError.value == true)
    }
}
