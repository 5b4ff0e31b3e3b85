/*
 * Fits a string into its layout box by shrinking the font step by step, measuring the text at the
 * box's full width until its height fits, then drawing it centered at the chosen size on at most
 * two lines.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.math.max

@Composable
fun AutoSizeText(text: String, modifier: Modifier, color: Color, minFontSize: TextUnit = 10.sp, textStyle: TextStyle) {
  val fontSizeState = remember {
    mutableStateOf(textStyle.fontSize)
  }

  BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
    // Both bounds are pixels, the same unit as the measured height they are compared against.
    val containerWidth = constraints.maxWidth.toFloat()
    val containerHeight = constraints.maxHeight.toFloat()

    // Calculated font size thats gonna be stored into fontSizeState
    var fontSize = textStyle.fontSize.value
    val tMeasurer = rememberTextMeasurer()

    // Shrinks the font by 5% per step until the text fits the container height or reaches minFontSize
    while (fontSize.sp > minFontSize && tMeasurer.measure(
        text = text,
        style = textStyle.copy(fontSize = fontSize.sp),
        constraints = Constraints.fixedWidth(containerWidth.toInt())
      ).size.height > containerHeight) {
      // Each pass keeps 95% of the size: starting at 20, the sizes run 19, 18.05, 17.15 and so on.
      fontSize = (fontSize * 0.95).toFloat()
    }

    // The last step can drop below minFontSize, so the result is raised back to it; with a 10
    // minimum, 10.4 shrinks to 9.88 and becomes 10.
    fontSizeState.value = max(fontSize, minFontSize.value).sp

    Text(
      text = text,
      color = color,
      fontSize = fontSizeState.value,
      textAlign = TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
      style = textStyle
    )
  }
}
