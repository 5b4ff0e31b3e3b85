package pl.velvenix.wfppit.ui.countries.bi.pridatia.confirmation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppDimens

/*
 * The composition's dimensions under the names BI's confirmation reads them by.
 */

val AppDimens.screenPadding: Dp get() = horizontalPadding

val AppDimens.buttonBottomPadding: Dp get() = 16.dp
