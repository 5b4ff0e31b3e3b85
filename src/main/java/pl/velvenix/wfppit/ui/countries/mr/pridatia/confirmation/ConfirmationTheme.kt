package pl.velvenix.wfppit.ui.countries.mr.pridatia.confirmation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppDimens

/*
 * The composition's dimensions under the name MR's confirmation reads its bottom padding by.
 */

val AppDimens.bottomPadding: Dp get() = 16.dp
