/*
 * Draws a single-line text field inside a rounded, bordered white box, with a leading icon and an
 * optional hint. The caller owns the text: value comes in, and every edit goes out through
 * onValueChange. The field shows an edit only after the caller passes the updated value back.
 * Nothing here restricts the input to digits, so whatever the keyboard produces is passed on.
 */
package pl.velvenix.design.components.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import icons.DefaultInputIcon
import theme.ColorsLocal
import theme.Dimens
import theme.SpacingLocal
import theme.ShapesLocal

@Composable
fun DigitInput(
    modifier: Modifier,
    value: String,
    hint: String? = null,
    enabled: Boolean = true,
    leftIcon: ImageVector = DefaultInputIcon,
    onValueChange: (String) -> Unit
) {
    // The clip comes first, so the white background drawn after it is cut to the rounded corners.
    // The border uses the same radius.
    val boxModifier = modifier
        .fillMaxWidth()
        .heightIn(min = Dimens.inputHeight)
        .clip(RoundedCornerShape(Dimens.inputCornerRadius))
        .border(Dimens.inputBorderWidth, ColorsLocal.current.neutral60, RoundedCornerShape(Dimens.inputCornerRadius))
        .background(Color.White, RectangleShape)

    Box(modifier = boxModifier, contentAlignment = Alignment.CenterStart) {
        // The wrapper lambda is remembered and keyed on onValueChange, so a new one is made only
        // when the caller passes a different callback.
        BasicTextField(
            value = value,
            onValueChange = remember(onValueChange) { { newValue: String -> onValueChange(newValue) } },
            modifier = Modifier
                .padding(
                    horizontal = SpacingLocal.current.x3,
                    vertical = SpacingLocal.current.x2
                )
                .wrapContentHeight(Alignment.CenterVertically)
                .fillMaxWidth(),
            enabled = enabled,
            textStyle = ShapesLocal.current.bodyMedium.copy(textAlign = TextAlign.Start),
            singleLine = true,
            cursorBrush = SolidColor(ColorsLocal.current.blue30),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = leftIcon, contentDescription = null)
                    // weight(1f) gives the text area all the width left after the icon.
                    Box(modifier = Modifier.weight(1f)) {
                        // The hint shows only while value is empty and a hint was given. The hint
                        // and the text field are stacked in the same Box, with the text field
                        // drawn over the hint.
                        if (value.isEmpty() && hint != null) {
                            BasicText(text = hint)
                        }
                        innerTextField()
                    }
                }
            }
        )
    }
}
