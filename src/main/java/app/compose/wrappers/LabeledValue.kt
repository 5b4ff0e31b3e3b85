/*
 * Draws a centred label over its value, with the label in the dimmer neutral30 colour and a
 * smaller body style than the value.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.ColorsLocal
import theme.ShapesLocal

/**
 * A label over its value, centred (the success contents' card box).
 */
@Composable
fun LabeledValue(label: String, value: String, modifier: Modifier = Modifier) {
  // The modifier applies to the column itself; no width is forced here.
  Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
    Text(label, color = ColorsLocal.current.neutral30, style = ShapesLocal.current.bodySmall)
    Text(value, color = ColorsLocal.current.neutral10, style = ShapesLocal.current.bodyMedium)
  }
}
