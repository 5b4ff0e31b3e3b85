/*
 * Shows a label above its value in one column, the label in the small body style and the value in
 * the medium one, both in the same neutral colour, padded vertically from the spacing scale.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal

@Composable
fun LabelValueRow(label: String, value: String) {
  Column(
    modifier = Modifier
      .padding(vertical = SpacingLocal.current.x2),
  ) {
    Text(
      label,
      color = ColorsLocal.current.neutral30,
      style = ShapesLocal.current.bodySmall,
    )
    Text(
      value,
      color = ColorsLocal.current.neutral30,
      style = ShapesLocal.current.bodyMedium,
    )
  }
}
