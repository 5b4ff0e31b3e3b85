package app.ui.topbar

import functional.Action
import pl.velvenix.wfppit.productiontest.R

/**
 * With both defaults, NavIcon() shows a back arrow whose click does nothing.
 */
data class NavIcon(
  val iconResId: Int = R.drawable.back_arrow_blue_icon,
  val onIconClick: () -> Unit = {}
) {
  /** As lowered Java builds it (the bars of simcards' ScreenContentLambda and ScreenContent): the defaults' mask (1 keeps the back arrow) and a click hub. */
  constructor(defaults: Int, onIconClick: Action<*>) : this(onIconClick = { onIconClick.invoke() })
}
