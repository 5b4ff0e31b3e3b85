/*
 * Holds the state for a dropdown field: its label, hint, options, and a Compose MutableState for
 * the current selection, which starts as null.
 */
package database.query

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import pl.velvenix.design.components.dropdown.DropdownItem

data class DocumentDropdownState(
    val labelText: String = "",
    val hint: String = "",
    val options: List<DropdownItem> = emptyList(),
    val selectedOption: MutableState<DropdownItem?> = mutableStateOf(null),
    val allowClearSelection: Boolean = false,
    val clearSelectionLabel: String = "",
    var onItemSelection: (DropdownItem) -> Unit = {},
)
