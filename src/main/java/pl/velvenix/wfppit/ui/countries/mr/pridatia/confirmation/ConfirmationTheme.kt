package pl.velvenix.wfppit.ui.countries.mr.pridatia.confirmation

import androidx.compose.ui.unit.Dp
import theme.ScreenMetric

/*
 * The theme's paddings under the names MR's confirmation reads them by (its dimensions are the
 * composition's ScreenMetric, imported as LocalAppDimens).
 */

val ScreenMetric.horizontalPadding: Dp get() = paddingMedium

val ScreenMetric.bottomPadding: Dp get() = paddingMedium
