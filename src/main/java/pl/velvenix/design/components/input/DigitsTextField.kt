/*
 * Renders a single-line text field that draws a placeholder under the editable text while the
 * value is empty. Typed text uses the plain bodyMedium style from ShapesLocal, the placeholder the
 * same style recoloured with neutral30, and the cursor is painted blue30. All of these come from
 * theme composition locals, so textStyle can only be called during composition.
 */
package pl.velvenix.design.components.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import theme.ColorsLocal
import theme.ShapesLocal

object DigitsTextField {
    /**
     * [BasicTextField] with a placeholder.
     * [value] current value of the field.
     * [placeholderText] placeholder text.
     * [onValueChange] callback to be invoked when value changes.
     */
    @Composable
    fun TextFieldWithPlaceholder(
        modifier: Modifier,
        value: String,
        placeholderText: String,
        onValueChange: (String) -> Unit
    ) {
        // Keyed on onValueChange, so the same forwarder is reused across recompositions until a
        // different callback is passed.
        BasicTextField(
            value = value,
            onValueChange = remember(onValueChange) { ValueChangeForwarder(onValueChange) },
            modifier = modifier,
            textStyle = textStyle(enabled = false),
            singleLine = true,
            cursorBrush = SolidColor(ColorsLocal.current.blue30),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Box stacks its children, so the placeholder and the inner field share one
                    // spot and the field draws on top.
                    Box {
                        if (value.isEmpty()) {
                            Text(
                                text = placeholderText,
                                style = textStyle(enabled = true)
                            )
                        }
                        innerTextField()
                    }
                }
            }
        )
    }

    @Composable
    fun textStyle(enabled: Boolean): TextStyle {
        return if(enabled) {
            ShapesLocal.current.bodyMedium.copy(color = ColorsLocal.current.neutral30)
        } else {
            ShapesLocal.current.bodyMedium
        }
    }

}
