package app.compose.wrappers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal

/**
 * The default textColor is read from ColorsLocal at each call, so it follows the current theme.
 */
@Composable
fun IconLabel(modifier: Modifier = Modifier, @DrawableRes iconRes: Int, iconTint: Color = Color.Unspecified, text: String? = null, textColor: Color = ColorsLocal.current.neutral10) {
  Column(
    modifier
      .fillMaxWidth()
      .background(ColorsLocal.current.white, RectangleShape),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Decorative icon with no description; the optional text carries the meaning.
    Icon(
      painter = painterResource(id = iconRes),
      contentDescription = null,
      modifier = Modifier.size(SpacingLocal.current.x12),
      tint = iconTint
    )
    // When text is null, both the text and its top gap are left out, leaving only the icon.
    text?.let {
      Text(
        text = text,
        modifier = Modifier.padding(top = SpacingLocal.current.x2),
        style = ShapesLocal.current.bodyMedium,
        color = textColor
      )
    }
  }
}

/**
 * The same label under the names the ID form's and the card check's content (CfCmPeScreenContents) give it.
 */
@Composable
fun IconLabel(@DrawableRes iconDrawable: Int, labelText: String) = IconLabel(iconRes = iconDrawable, text = labelText)
