/*
 * Draws a centered row with a location icon followed by a text, sized and coloured from the
 * theme's spacing, colour and type locals. A second overload, exposed to the JVM as
 * locationItemOf, takes a composer and changed flags and passes the plain call to Lowered.call
 * with that composer.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composeutils.Lowered
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import pl.velvenix.wfppit.productiontest.R
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal

@Composable
fun LocationItem(modifier: Modifier, text: String) {
  // fillMaxWidth is applied after the caller's modifier, so the row takes the full width and
  // Arrangement.Center puts the icon and text in its middle.
  Row(modifier = modifier.fillMaxWidth().padding(vertical = SpacingLocal.current.x2),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically) {
    // Color.Unspecified leaves the drawable's own colours untouched instead of tinting it.
    Icon(
      painter = painterResource(id = R.drawable.location),
      contentDescription = null,
      modifier = Modifier.size(SpacingLocal.current.x6),
      tint = Color.Unspecified,
    )
    Spacer(modifier = Modifier.width(SpacingLocal.current.x2))
    Text(text = text, style = ShapesLocal.current.bodyMedium, color = ColorsLocal.current.neutral30)
  }
}

/** LocationItem as lowered contents call it, with their composer and changed flags. */
@JvmName("locationItemOf")
fun LocationItem(modifier: Modifier, text: String, composer: Composer, changed: Int) =
  Lowered.call(composer) { LocationItem(modifier, text) }
