package app.cardverification

import androidx.compose.runtime.ProvidableCompositionLocal
import theme.WFPColors
import theme.WFPSpacing
import theme.WFPTextStyle

/*
 * The theme's locals under the names CardVerificationContent's household choices consume them by.
 */

internal val ProvidableCompositionLocal<WFPColors>.colorsLocal: ProvidableCompositionLocal<WFPColors> get() = this
internal val ProvidableCompositionLocal<WFPSpacing>.spacingLocal: ProvidableCompositionLocal<WFPSpacing> get() = this
internal val ProvidableCompositionLocal<WFPTextStyle>.shapesLocal: ProvidableCompositionLocal<WFPTextStyle> get() = this
internal val ProvidableCompositionLocal<WFPTextStyle>.typographyLocal: ProvidableCompositionLocal<WFPTextStyle> get() = this
