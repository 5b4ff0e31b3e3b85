/*
 * Handles an edit to one digit box: it rejects anything but one digit or an empty string, stores
 * the value in the shared list, moves focus forward and reports the joined digits.
 */
package pl.velvenix.design.components.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

class DigitChangeHandler(
    private val index: Int,
    private val focusRequesters: ArrayList<FocusRequester>,
    private val onDigitsChange: (String) -> Unit,
    private val focusManager: SoftwareKeyboardController?,
    private val onValueChange: (String) -> Unit,
    private val digits: MutableState<List<String>>
) : (String) -> Unit {
    override fun invoke(newDigit: String) {
        // Only a single digit or an empty value is accepted
        if (newDigit.length > 1 || !newDigit.all { text -> text.isDigit() }) return
        // The list keeps its size, so clearing a box stores an empty string in that slot instead
        // of removing it.
        digits.value = digits.value.mapIndexed { i, text ->
            if (i == index) newDigit else text
        }
        // Typing into the last slot moves focus nowhere, so no requester past the end is asked
        // for.
        if (newDigit.isNotEmpty() && index < digits.value.lastIndex) {
            focusRequesters[index + 1].requestFocus()
        }
        onDigitsChange(digits.value.joinToString(""))

        // All digits filled in: hide the keyboard and report the complete value
        if (digits.value.all { it.isNotEmpty() }) {
            focusManager?.hide()
            onValueChange(digits.value.joinToString(""))
        }
    }
}
