/*
 * Draws a flash bar as a row. When flash is on, it shows a flash icon and two clickable text
 * labels, then a spacer that pushes a close button to the row's end. Each label and the close
 * button forward their click to the matching callback. A second overload takes Action objects and
 * a Composer, wraps each Action in a lambda and then calls the first overload.
 */
package app.ui.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import composeutils.Lowered
import functional.Action
import pl.velvenix.wfppit.productiontest.R
import theme.ColorsLocal
import theme.ShapesLocal
import theme.Dimens
import theme.SpacingLocal

@Composable
fun FlashButtons(
  offButtonTitle: String,
  onButtonTitle: String,
  isFlashOn: Boolean = true,
  onFlashOffButtonClick: () -> Unit,
  onFlashOnButtonClick: () -> Unit,
  onCloseButtonClick: () -> Unit
) {
  Row(
    modifier = Modifier
      // The camera's black under the white labels, also where the screen behind the bar is pale.
      .background(color = ColorsLocal.current.black)
      .background(color = ColorsLocal.current.transparent, RectangleShape)
      .padding(SpacingLocal.current.x6),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With isFlashOn false, the icon and both labels are skipped, leaving only the spacer and the
    // close button at the row's end.
    if (isFlashOn) {
      // Color.Unspecified keeps the drawable's own colours instead of tinting it.
      Icon(
        painter = painterResource(id = R.drawable.flash_icon),
        tint = Color.Unspecified,
        contentDescription = null,
        modifier = Modifier
          .height(Dimens.iconMedium)
          .width(Dimens.iconMedium)
          .padding(SpacingLocal.current.x2),
      )
      // This label forwards its click to onFlashOffButtonClick. Its height matches the icon's, and
      // wrapContentHeight centres the text vertically inside that height.
      Text(
        text = offButtonTitle,
        style = ShapesLocal.current.labelLarge,
        color = ColorsLocal.current.white,
        modifier = Modifier
          .height(Dimens.iconMedium)
          .padding(horizontal = SpacingLocal.current.x4)
          .wrapContentHeight(Alignment.CenterVertically)
          .clickable {
            onFlashOffButtonClick()
          },
        textAlign = TextAlign.Center,
      )
      // Same layout as the previous label, forwarding clicks to onFlashOnButtonClick.
      Text(
        text = onButtonTitle,
        style = ShapesLocal.current.labelLarge,
        color = ColorsLocal.current.white,
        modifier = Modifier
          .height(Dimens.iconMedium)
          .padding(horizontal = SpacingLocal.current.x4)
          .wrapContentHeight(Alignment.CenterVertically)
          .clickable {
            onFlashOnButtonClick()
          },
        textAlign = TextAlign.Center,
      )
    }
    // Weight 1 takes all the width left over, so the close button sits at the row's end.
    Spacer(modifier = Modifier.weight(1f))
    // Its content is the one lambda held by IconComposableCache, so every composition passes the
    // same instance.
    IconButton(
      onClick = onCloseButtonClick,
      modifier = Modifier.height(Dimens.iconMedium).width(Dimens.iconMedium),
      content = IconComposableCache.iconLambda,
    )
  }
}

/** FlashButtons as lowered Java calls it (simcards' ScreenContentLambda's default case): click hubs that are Actions. */
fun FlashButtons(offButtonTitle: String, onButtonTitle: String, isFlashOn: Boolean, onFlashOffButtonClick: Action<*>,
  onFlashOnButtonClick: Action<*>, onCloseButtonClick: Action<*>, composer: Composer, changed: Int, defaults: Int) =
  Lowered.call(composer) {
    // Each Action is invoked inside a lambda, so it runs when clicked, not while composing.
    FlashButtons(offButtonTitle, onButtonTitle, isFlashOn, { onFlashOffButtonClick.invoke() }, { onFlashOnButtonClick.invoke() },
      { onCloseButtonClick.invoke() })
  }
