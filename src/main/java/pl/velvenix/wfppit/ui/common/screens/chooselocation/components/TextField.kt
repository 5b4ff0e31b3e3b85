/*
 * Renders a bordered, single-line text input whose decoration switches between a hint and a clear
 * icon, depending on whether the current value is blank. The field keeps no text of its own. The
 * caller passes value in and receives each edit through onValueChange, including the empty string
 * sent by the clear icon. Anything typed appears only after the caller passes the new text back as
 * value. The hint and the icon use the same blank check, so whitespace-only text such as "  "
 * shows the hint and hides the icon.
 */
package pl.velvenix.wfppit.ui.common.screens.chooselocation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Single-line text field with a rounded border, an optional hint shown while the value is blank
 * and a clear icon shown while it is not.
 *
 * @param modifier Modifier applied to the surrounding box
 * @param value Current text value
 * @param hint Optional hint shown while the value is blank
 * @param enabled Whether the field accepts input
 * @param onValueChange Called with the new text, or with an empty string when cleared
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    value: String,
    hint: String? = null,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
) {
    // The clip comes before the border and background, so the grey fill stays inside the rounded 8
    // dp corners. heightIn keeps the box at least 50 dp tall, and contentAlignment centres the
    // field vertically when the box is taller.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(id = 2131099783), RoundedCornerShape(8.dp))
            .background(Color.LightGray),
        contentAlignment = Alignment.CenterStart
    ) {
        // The padding insets the typed text from the border. singleLine keeps the input on one
        // line, so the field scrolls sideways instead of growing taller.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .padding(16.dp, 8.dp, 16.dp, 8.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            enabled = enabled,
            textStyle = TextStyle.Default.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            ),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(id = 2131099714)),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives this box all the row width the clear icon leaves free, so
                    // the icon stays pinned to the end of the row.
                    Box(modifier = Modifier.weight(1f)) {
                        // The hint is placed after innerTextField in the same box, so it draws
                        // over the empty input area instead of beside it.
                        innerTextField()
                        // A null hint shows nothing here, so a blank value with no hint leaves the
                        // field visually empty.
                        if (value.isBlank() && hint != null) {
                            Text(
                                hint,
                                modifier = Modifier.align(Alignment.CenterStart),
                                color = colorResource(id = 17170441),
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Start
                                )
                            )
                        }
                    }
                    // This is the exact opposite of the hint's blank check, so the icon and a
                    // non-null hint never appear at the same time.
                    if (!value.isBlank()) {
                        // The icon gets its own remembered interaction source and an unbounded
                        // ripple, so its press feedback is not limited to the icon's 24 dp minimum
                        // width.
                        Icon(
                            Icons.Default.Clear,
                            "Clear",
                            modifier = Modifier
                                .sizeIn(minWidth = 24.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false)
                                ) {
                                    // The field does not clear itself here. The hint and icon
                                    // update only after the caller passes the empty value back.
                                    onValueChange("")
                                }
                        )
                    }
                }
            }
        )
    }
}
