package pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp

import androidx.compose.runtime.ProvidableCompositionLocal
import theme.WFPColors
import theme.ShapesLocal
import theme.WFPSpacing
import theme.WFPTextStyle

/*
 * The theme locals under the names the Template SIM card code check reads them (the locals themselves).
 */

val ProvidableCompositionLocal<WFPColors>.colorsLocal get() = this
val ProvidableCompositionLocal<WFPSpacing>.spacingLocal get() = this
val WFPTextStyle.Companion.textStyle get() = ShapesLocal
