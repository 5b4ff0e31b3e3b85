package pl.velvenix.design.components.dropdown

import androidx.compose.runtime.Composable

/**
 * The ID document type's dropdown as the ID forms call it: its label, the types, the one chosen and
 * the error under it, if any.
 */
@Composable
fun IdTypeDropdown(
    label: String,
    options: List<DropdownItem>,
    errorMessage: String?,
    selectedValue: DropdownItem?,
    onValueChange: (DropdownItem) -> Unit,
) = SimpleDropdown(label = label, options = options, placeholder = "", selectedOption = selectedValue, onOptionSelected = onValueChange, error = errorMessage)
