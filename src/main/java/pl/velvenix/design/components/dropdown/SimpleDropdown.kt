/*
 * Draws a labelled, read-only dropdown styled from the theme locals: a label, an
 * ExposedDropdownMenuBox that holds the field and its menu, then an optional error line. The only
 * state kept here is whether the menu is open. The caller owns the chosen option and must pass it
 * back as selectedOption for the field to show it.
 */
package pl.velvenix.design.components.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal

/**
 * Labelled read-only field that opens the options below it; picking one closes the menu and
 * reports it. The placeholder shows while nothing is selected, the error (if any) under the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleDropdown(
    modifier: Modifier = Modifier,
    label: String,
    options: List<DropdownItem>,
    placeholder: String,
    selectedOption: DropdownItem?,
    onOptionSelected: (DropdownItem) -> Unit,
    error: String? = null,
) {
    // Because it is remembered, the open flag survives recomposition but resets when the dropdown
    // leaves the composition; callers cannot open or close the menu themselves.
    val expanded = remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth()) {
        Text(
            text = label,
            modifier = Modifier.padding(bottom = SpacingLocal.current.x1),
            color = ColorsLocal.current.neutral30,
            style = ShapesLocal.current.labelMedium
        )
        ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
            // The field ignores edits and is read-only, so its text changes only when the caller
            // passes a new selectedOption. With no selection it is empty, which lets the
            // placeholder show.
            OutlinedTextField(
                value = selectedOption?.text ?: "",
                onValueChange = {},
                modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
                readOnly = true,
                textStyle = ShapesLocal.current.bodyMedium,
                placeholder = { Text(placeholder, style = ShapesLocal.current.bodyMedium) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                isError = error != null,
                singleLine = true
            )
            // A dismiss (a tap outside the menu) only closes it and reports nothing; only an item
            // click calls onOptionSelected.
            ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.text, style = ShapesLocal.current.bodyMedium) },
                        onClick = {
                            expanded.value = false
                            onOptionSelected(option)
                        }
                    )
                }
            }
        }
        // The same non-null check drives isError on the field above, so the red message and the
        // field's error state always appear together.
        error?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = SpacingLocal.current.x1),
                color = ColorsLocal.current.red,
                style = ShapesLocal.current.bodySmall
            )
        }
    }
}
