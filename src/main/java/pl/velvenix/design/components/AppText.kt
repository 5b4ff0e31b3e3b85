/*
 * Text building blocks of the design. AppTextStyle maps each design style to a Material typography
 * slot. AppText puts a Text in a Box, so the alignment places it within whatever size the modifier
 * gives. The overload that takes a horizontal alignment turns it into a vertically centred one and
 * calls the first, so both share one layout. AppHorizontalDivider leaves equal space above and
 * below its line.
 */
package pl.velvenix.design.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** The text styles the design's texts take, over the Material type scale. */
enum class AppTextStyle {
    Headline4, SubHeading1, Body, Caption;

    val textStyle: TextStyle
        /**
         * The getter is composable because MaterialTheme.typography is read from the composition,
         * so a style can only be resolved inside a composable.
         */
        @Composable get() = when (this) {
            Headline4 -> MaterialTheme.typography.headlineSmall
            SubHeading1 -> MaterialTheme.typography.titleMedium
            Body -> MaterialTheme.typography.bodyMedium
            Caption -> MaterialTheme.typography.bodySmall
        }
}

/** A text placed by [alignment] within the width its modifier gives it. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.CenterStart,
    color: Color = Color.Unspecified,
    style: AppTextStyle = AppTextStyle.Body,
) {
    Box(modifier, contentAlignment = alignment) {
        Text(text = text, color = color, style = style.textStyle)
    }
}

/**
 * Only CenterHorizontally and End are mapped; Start and any other horizontal alignment fall back
 * to CenterStart.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal,
    color: Color = Color.Unspecified,
    style: AppTextStyle = AppTextStyle.Body,
) = AppText(text, modifier, run { if (alignment == Alignment.CenterHorizontally) Alignment.Center else if (alignment == Alignment.End) Alignment.CenterEnd else Alignment.CenterStart }, color, style)

@Composable
fun AppHorizontalDivider(verticalPadding: Dp) {
    HorizontalDivider(Modifier.padding(vertical = verticalPadding))
}
