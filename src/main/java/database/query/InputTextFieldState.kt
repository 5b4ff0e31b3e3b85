package database.query

import androidx.compose.runtime.d1_2
import androidx.compose.runtime.i_2

/**
 * isErrorState stays null until a validator result is stored, and validators may return null.
 */
data class InputTextFieldState(
    val label: String = "",
    val value: d1_2<String> = i_2.e(""),
    val isErrorState: d1_2<Boolean?> = i_2.e(null),
    var onValueChanged: (String) -> Unit = {}
)
