package pl.velvenix.design.components.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class BackspaceKeyHandler(
    private val onBackspace: () -> Unit,
    private val value: String,
    private val index: Int,
    private val focusRequesters: List<FocusRequester>,
    private val digits: MutableState<List<String>>
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        return if (keyEvent.key == Key.Backspace) {
            if (keyEvent.type == KeyEventType.KeyDown) {
                onBackspace()
                // Only when this slot is already empty and not the first does focus move back and the
                // previous slot get cleared; onBackspace runs once for every Backspace press.
                if (value.isEmpty() && index > 0) {
                    focusRequesters[index - 1].requestFocus()
                    digits.value = digits.value.mapIndexed { idx, d -> if (idx == index - 1) "" else d }
                }
            }
            true
        } else {
            false
        }
    }
}
