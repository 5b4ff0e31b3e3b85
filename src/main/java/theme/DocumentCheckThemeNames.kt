package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/*
 * The theme under the names the Template ZINLI document check's content (CardVerificationSuccessContent)
 * reads it: each local's current value, and the spacing steps by size (the same scale as AppSpacing).
 */

val ProvidableCompositionLocal<WFPColors>.colorsLocal: WFPColors @Composable @ReadOnlyComposable get() = current
val ProvidableCompositionLocal<WFPSpacing>.spacingLocal: WFPSpacing @Composable @ReadOnlyComposable get() = current
val ProvidableCompositionLocal<WFPTextStyle>.shapesLocal: WFPTextStyle @Composable @ReadOnlyComposable get() = current

val WFPSpacing.xxSmall: Dp get() = x1 / 2
val WFPSpacing.xSmall: Dp get() = x1
val WFPSpacing.xLarge: Dp get() = x8
val WFPSpacing.xxLarge: Dp get() = x10

/** The gaps South Sudan's lowered ID form (CardVerificationSuccessContent) reads: under the name, beside the buttons. */
val WFPSpacing.titleSpacing: Dp get() = x2
val WFPSpacing.buttonsPadding: Dp get() = x2

/** What the Template ZINLI collector without an ID (CardVerificationSuccessContent) reads: its button row (its vertical padding Madagascar's), the no-ID title and text. */
val WFPSpacing.rowHorizontalPadding: Dp get() = x2
val WFPSpacing.buttonSpacing: Dp get() = x2
val WFPColors.alertText: Color get() = orange
val WFPTextStyle.titleStyle: TextStyle get() = labelLargeBold
val WFPTextStyle.bodyStyle: TextStyle get() = bodyMedium
