/*
 * Draws a full-width white bar with a shadow. It holds an optional navigation icon button, the
 * title text and a trailing backButton slot.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.ColorsLocal
import theme.SpacingLocal

@Composable
fun TitleBar(
  title: String,
  navIcon: NavIcon? = null,
  backButton: @Composable () -> Unit = {}
) {
  Surface(
    modifier = Modifier.fillMaxWidth(),
    color = ColorsLocal.current.white,
    shadowElevation = SpacingLocal.current.x2,
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // With no navIcon the title starts the row. The icon's click goes straight to
      // navIcon.onIconClick.
      if (navIcon != null) {
        IconButton(onClick = navIcon.onIconClick) {
          Icon(
            painter = painterResource(id = navIcon.iconResId),
            contentDescription = null,
          )
        }
      }
      Text(title)
      // The default draws nothing, so the row ends with the title.
      backButton()
    }
  }
}
