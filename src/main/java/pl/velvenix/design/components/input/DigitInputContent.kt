/*
 * Draws one bordered single-digit text field per entry of the shared digits list inside a flow
 * row. Each field gets the focus requester at its own position, a key handler that sees key events
 * first, and a DigitChangeHandler that writes edits back into the list. Both handlers get the same
 * MutableState, so a change from either recomposes every box. The focus requester list must hold
 * at least as many entries as there are digits.
 */
package pl.velvenix.design.components.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import theme.ColorsLocal
import theme.Dimens
import theme.ShapesLocal

@OptIn(ExperimentalLayoutApi::class)
class DigitInputContent(
    private val state: DigitInputState,
    private val digits: MutableState<List<String>>,
    private val focusRequesters: ArrayList<FocusRequester>,
    private val onDone: () -> Unit,
    private val focusManager: SoftwareKeyboardController?,
    private val onDigitChanged: (String) -> Unit,
    private val onKeyPressed: (String) -> Unit,
    private val enabled: Boolean
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        // Green needs SUCCESS and every slot filled, so SUCCESS with ["1","","3","4"] still draws
        // blue30 borders. ERROR is red whether or not the slots are filled.
        val digitColor =
            if (state == DigitInputState.SUCCESS && digits.value.all { it.isNotEmpty() })
                ColorsLocal.current.green
            else if (state == DigitInputState.ERROR) ColorsLocal.current.red
            else ColorsLocal.current.blue30
        for ((index, str) in digits.value.withIndex()) {
            var textModifier = Modifier
                .size(Dimens.inputHeight)
                .focusRequester(focusRequesters[index])
                .let {
                    if (index == 0) {
                        it.testTag("firstDigitInputTag")
                    } else {
                        it
                    }
                }
                .border(Dimens.digitBorderWidth, digitColor, RoundedCornerShape(Dimens.digitCornerRadius))
                .background(ColorsLocal.current.white, RectangleShape)
            // onPreviewKeyEvent runs the handler before the text field processes the key. Because
            // str is a remember key, the handler is rebuilt whenever this slot's text changes.
            // digits is passed to it but is not a key.
            textModifier = textModifier.onPreviewKeyEvent(
                remember(onDone, str, index, focusRequesters) {
                    BackspaceKeyHandler(
                        onDone,
                        str,
                        index,
                        focusRequesters,
                        digits
                    )
                }
            )
            // The last box shows Done on the keyboard and the others show Next. Done hides the
            // keyboard and reports the joined digits through onDigitChanged, even when some slots
            // are still empty.
            BasicTextField(
                modifier = textModifier,
                value = str,
                textStyle = ShapesLocal.current.bodyExtraLarge.copy(
                    color = ColorsLocal.current.neutral10,
                    textAlign = TextAlign.Center
                ),
                cursorBrush = SolidColor(ColorsLocal.current.blue30),
                onValueChange = remember(index, focusRequesters, onKeyPressed, focusManager, onDigitChanged) {
                    // The caller's callbacks are swapped into the handler's parameters here.
                    // onKeyPressed gets the joined digits after every accepted edit, and
                    // onDigitChanged gets them only once all slots are filled. With four slots
                    // ["1","","",""], typing 2 in slot 1 gives ["1","2","",""], moves focus to
                    // slot 2 and calls only onKeyPressed("12").
                    DigitChangeHandler(
                        index,
                        focusRequesters,
                        onKeyPressed,
                        focusManager,
                        onDigitChanged,
                        digits
                    )
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (index == digits.value.lastIndex) ImeAction.Done else ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager?.hide()
                    onDigitChanged(digits.value.joinToString(""))
                }),
                enabled = enabled,
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.Center) {
                        innerTextField()
                    }
                }
            )
        }
    }
}
