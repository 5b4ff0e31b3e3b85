package pl.velvenix.design.components.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import theme.SpacingLocal

/**
 * Digits input component with customizable appearance and behavior.
 * @param state The state of the digits input.
 * @param size The number of digits to enter.
 * @param value The initial value of the input.
 * @param enabled Whether the input is enabled.
 * @param onDigitsChange Callback invoked when digits changes
 * @param onValueChange Callback to be invoked when the input value changes.
 * @param onBackspace Callback to be invoked when backspace key is pressed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DigitsInput(
    modifier: Modifier = Modifier,
    size: Int = 4,
    value: String = "",
    enabled: Boolean = true,
    onDigitsChange: (String) -> Unit = {},
    onValueChange: (String) -> Unit,
    onBackspace: () -> Unit,
    state: DigitInputState,
    resetTrigger: Boolean = false
) {
    // Remembered with size as key, so later changes to value alone do not rebuild the list. Example:
    // value "12", size 4 gives ["1", "2", "", ""]; characters beyond size are dropped.
    val digits = remember(size) { mutableStateOf(List(size) { value.getOrNull(it)?.toString() ?: "" }) }
    val focusRequesters = ArrayList(List(size) { FocusRequester() })
    val focusManager = LocalSoftwareKeyboardController.current

    // Restarts whenever resetTrigger changes, but only a change to true clears the digits; the
    // caller must set it back to false before another reset can fire.
    LaunchedEffect(resetTrigger) {
        if (resetTrigger) {
            digits.value = List(size) { "" }
            // firstOrNull avoids failing when size is 0.
            focusRequesters.firstOrNull()?.requestFocus()
        }
    }

    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(SpacingLocal.current.x2),
        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x2)
    ) {
        DigitInputContent(
            state = state,
            digits = digits,
            focusRequesters = focusRequesters,
            onDone = onBackspace,
            focusManager = focusManager,
            onDigitChanged = onValueChange,
            onKeyPressed = onDigitsChange,
            enabled = enabled
        )(this)
    }
}
