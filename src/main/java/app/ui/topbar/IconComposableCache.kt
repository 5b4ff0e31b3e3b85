/*
 * Keeps one composable lambda that draws the close icon in its own colours, reused as the close
 * button's content.
 */
package app.ui.topbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import pl.velvenix.wfppit.productiontest.R

object IconComposableCache {
  val iconLambda: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close_icon), null, tint = Color.Unspecified)
  }
}
