package app.compose.wrappers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalColors
import theme.LocalSpacing
import theme.LocalTypography

@Composable
fun LabelValueRow(label: String, value: String) {
  // Label sits above value; both use labelText color and differ only in typography.
  Column(
    modifier = Modifier
      .padding(vertical = LocalSpacing.current.verticalPadding),
  ) {
    Text(
      label,
      color = LocalColors.current.labelText,
      style = LocalTypography.current.label,
    )
    Text(
      value,
      color = LocalColors.current.labelText,
      style = LocalTypography.current.body,
    )
  }
}
