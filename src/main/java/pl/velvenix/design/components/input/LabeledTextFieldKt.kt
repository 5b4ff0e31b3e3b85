/*
 * Renders a text field with an optional label above it and reports the text to the caller on each
 * edit and again when focus leaves the field. It keeps a local copy of the text and a focus flag;
 * the flag, enabled and isError go to inputBorder, while enabled also picks the background and
 * text colors. The two overloads after it map other parameter names onto the main one, hiding the
 * label when showLabel is false or appending " *" when isMandatory is true.
 */
package pl.velvenix.design.components.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import theme.ColorsLocal
import theme.Dimens
import theme.ShapesLocal
import theme.SpacingLocal

/**
 * Example: the caller passes "ab" and the user types "c", so the local copy becomes "abc" and
 * onValueChange("abc") runs. If the caller keeps passing "ab", the remember key is unchanged and
 * the field still shows "abc".
 */
@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String,
    onValueChange: (String) -> Unit = {},
    enabled: Boolean = true,
    isError: Boolean? = null,
    singleLine: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    // Read during composition because the keyboard callbacks below run outside it and cannot read
    // composition locals.
    val focusManager = LocalFocusManager.current
    // Local copy of the text that the field edits. remember seeds it from the value argument and
    // seeds it again whenever the caller passes a different value.
    val value = remember(value) { mutableStateOf(value) }
    val isFocused = remember { mutableStateOf(false) }

    Column(modifier.fillMaxWidth()) {

        // With a null label no Text is emitted, so the input box sits at the top of the column.
        label?.let { text ->
            Text(
                modifier = Modifier
                    .padding(bottom = SpacingLocal.current.x1),
                text = text,
                color = ColorsLocal.current.neutral30,
                style = ShapesLocal.current.labelMedium
            )
        }

        // Used as the input box background: white when enabled, neutral95 when disabled.
        val labelColor = if (enabled) {
            ColorsLocal.current.white
        } else {
            ColorsLocal.current.neutral95
        }

        Box(
            modifier = Modifier
                .background(labelColor)
                .inputBorder(enabled, isError, isFocused.value)
                .fillMaxWidth()
                .height(Dimens.inputHeight)
                .padding(start = SpacingLocal.current.x3)
                .onFocusChanged {
                    // Tracked focus is passed to inputBorder along with enabled and isError.
                    isFocused.value = it.isFocused
                    // The Box has no focus target of its own, so it sees the text field's focus.
                    // When focus is lost, the caller gets the current text once more, even though
                    // each edit already passed it on.
                    if (!it.isFocused) {
                        onValueChange(value.value)
                    }
                },
            contentAlignment = Alignment.CenterStart
        ) {
            // Disabled text keeps the bodyMedium style but takes the neutral50 color.
            val textStyle = if (enabled) {
                ShapesLocal.current.bodyMedium
            } else {
                ShapesLocal.current.bodyMedium.copy(
                    color = ColorsLocal.current.neutral50
                )
            }

            // Each edit updates the local copy before calling the caller, so the field shows it
            // even if the caller ignores the callback. singleLine only picks the keyboard action:
            // Done clears focus, which fires the blur callback above, while Next moves focus
            // downward.
            BasicTextField(
                value = value.value,
                onValueChange = {
                    value.value = it
                    onValueChange(it)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                textStyle = textStyle,
                keyboardOptions = KeyboardOptions(
                    keyboardType = keyboardType,
                    imeAction = if (singleLine) ImeAction.Done else ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    },
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                ),
                singleLine = true,
                cursorBrush = SolidColor(ColorsLocal.current.blue30)
            )
        }
    }
}

/**
 * The same field under the names CfCmPeScreenContents gives it: its label shown or not, the text and
 * whether it is in error.
 */
@Composable
fun LabeledTextField(labelText: String, textState: String, showLabel: Boolean, error: Boolean?, onValueChange: (String) -> Unit) =
    LabeledTextField(label = labelText.takeIf { showLabel }, value = textState, onValueChange = onValueChange, isError = error)

/**
 * The same field as the ID forms call it: in error or not, and its label marked when it must be filled.
 */
@Composable
fun LabeledTextField(label: String, value: String, onValueChange: (String) -> Unit, errorState: Boolean?, isMandatory: Boolean) =
    LabeledTextField(label = if (isMandatory) "$label *" else label, value = value, onValueChange = onValueChange, isError = errorState)
