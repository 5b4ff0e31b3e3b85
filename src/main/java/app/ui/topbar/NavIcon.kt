package app.ui.topbar

import pl.velvenix.wfppit.productiontest.R

/**
 * With both defaults, NavIcon() shows a back arrow whose click does nothing.
 */
data class NavIcon(
  val iconResId: Int = R.drawable.back_arrow_blue_icon,
  val onIconClick: () -> Unit = {}
)
