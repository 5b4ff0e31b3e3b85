package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/*
 * The other names the country screens read the theme under: the same locals, and the spacing scale's
 * steps by size (tiny 4 dp up to extraLarge 40 dp) or by their place in it (spacingN is N times 4 dp).
 */

val LocalSpacing = SpacingLocal
val LocalColors = ColorsLocal
val TypographyLocal = ShapesLocal
val LocalWFPColors = ColorsLocal
val LocalWFPSpacing = SpacingLocal
val ColorsProvider = ColorsLocal
val SpacingProvider = SpacingLocal
val LocalPalette = ColorsLocal

val WFPSpacing.tiny: Dp get() = x1
val WFPSpacing.extraSmall: Dp get() = x1
val WFPSpacing.small: Dp get() = x2
val WFPSpacing.medium: Dp get() = x4
val WFPSpacing.big: Dp get() = x6
val WFPSpacing.large: Dp get() = x6
val WFPSpacing.huge: Dp get() = x8
val WFPSpacing.extraLarge: Dp get() = x10
val WFPSpacing.spacing2: Dp get() = x2
val WFPSpacing.spacing3: Dp get() = x3
val WFPSpacing.spacing4: Dp get() = x4
val WFPSpacing.spacing5: Dp get() = x5
val WFPSpacing.spacing7: Dp get() = x7
val WFPSpacing.spacing8: Dp get() = x8
val WFPSpacing.spacing10: Dp get() = x10
val WFPSpacing.spacing11: Dp get() = x11
val WFPSpacing.spacing14: Dp get() = x14
val WFPSpacing.spacing24: Dp get() = x24
val WFPSpacing.screenPadding: Dp get() = x5
val WFPSpacing.bottomPadding: Dp get() = x7
val WFPSpacing.textHorizontalPadding: Dp get() = x5
val WFPSpacing.defaultPadding: Dp get() = x4
val WFPSpacing.buttonPadding: Dp get() = x3

val WFPColors.error: Color get() = red
val WFPColors.background: Color get() = white

val WFPTextStyle.body: TextStyle get() = bodyMedium
val WFPSpacing.light: Dp get() = x2
val WFPColors.surface: Color get() = neutral95
val WFPColors.success: Color get() = green
val WFPColors.warning: Color get() = orange
val WFPSpacing.spacingNormal: Dp get() = x4
val WFPSpacing.spacingBottom: Dp get() = x7
// The scanners' text starts below their top bar; their heading is South Sudan's h3.
val WFPSpacing.contentTopPadding: Dp get() = x16
val WFPTextStyle.heading3: TextStyle get() = titleSmall
