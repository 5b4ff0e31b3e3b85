/*
 * Bundles a text field's label, observable text and nullable error flag with a replaceable change
 * callback for Compose.
 */
package database.query

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class InputTextFieldState(
    val label: String = "",
    val value: MutableState<String> = mutableStateOf(""),
    val isErrorState: MutableState<Boolean?> = mutableStateOf(null),
    var onValueChanged: (String) -> Unit = {}
)
