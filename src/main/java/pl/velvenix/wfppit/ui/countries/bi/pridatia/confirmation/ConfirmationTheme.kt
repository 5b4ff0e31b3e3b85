package pl.velvenix.wfppit.ui.countries.bi.pridatia.confirmation

import androidx.compose.ui.unit.Dp
import theme.ScreenMetric

/*
 * The theme's paddings under the names BI's confirmation reads them by (its dimensions are the
 * composition's ScreenMetric, imported as LocalAppDimens).
 */

val ScreenMetric.screenPadding: Dp get() = paddingMedium

val ScreenMetric.buttonBottomPadding: Dp get() = paddingMedium
