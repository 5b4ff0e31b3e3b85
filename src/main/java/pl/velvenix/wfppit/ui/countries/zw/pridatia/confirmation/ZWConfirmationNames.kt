/*
 * Thin names over the shared theme and strings: the string lookup forwards to localizedString,
 * both margins resolve to spacing step x4 and the card colour resolves to white.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import pl.velvenix.wfppit.session.localizedString
import theme.WFPColors
import theme.WFPSpacing

/**
 * The names Zimbabwe's confirmation reads the shared theme and strings by.
 */
object ZWLocalizedStrings {
    @Composable
    fun getLocalizedString(@StringRes id: Int): String = localizedString(id)
}

val WFPSpacing.horizontalMargin: Dp get() = x4

val WFPSpacing.bottomMargin: Dp get() = x4

val WFPColors.card: Color get() = white
