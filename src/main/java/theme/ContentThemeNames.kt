/*
 * Gives existing theme values the other names that the duplicate-ID selection content and the
 * camera preview read. The composition locals here are aliases of existing ones, and each
 * extension property on WFPColors, WFPSpacing or WFPTextStyle returns one existing value. Nothing
 * new is defined, so changing a target here changes every screen that reads the alias.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/*
 * The duplicate-ID selection's lowered content and the camera preview read the theme under these names.
 */

val LocalShapes = ShapesLocal
/**
 * These two, like LocalShapes and LocalVerificationTypography, point at ShapesLocal, so changing
 * what ShapesLocal provides changes all four names at once.
 */
val TextStyleLocal = ShapesLocal
val LocalVerificationColor = ColorsLocal
val LocalVerificationDimensions = SpacingLocal
val LocalVerificationTypography = ShapesLocal

/**
 * This is WFPColors's divider; AppColors.divider is a different grey, and which one applies
 * depends on the receiver.
 */
val WFPColors.divider: Color get() = neutral90
val WFPColors.banner: Color get() = blue90
val WFPColors.accent: Color get() = blue30
val WFPColors.secondaryText: Color get() = neutral40
val WFPSpacing.compact: Dp get() = x3
val WFPSpacing.giant: Dp get() = x16
val WFPTextStyle.subtitle: TextStyle get() = titleSmall
val WFPTextStyle.caption: TextStyle get() = bodySmall
val WFPTextStyle.body1RegularLink: TextStyle get() = bodyMedium
/**
 * screenBackground, locationBarBackground and statusText all return white, yet each can be
 * retargeted alone.
 */
val WFPColors.screenBackground: Color get() = white
val WFPSpacing.contentPadding: Dp get() = x4
val WFPSpacing.itemSpacing: Dp get() = x2
val WFPSpacing.iconSize: Dp get() = x12
val WFPColors.locationBarBackground: Color get() = white
val WFPSpacing.spacing1: Dp get() = x1
val WFPTextStyle.textSemibold: TextStyle get() = labelLargeBold
val WFPColors.informationLabelHint: Color get() = neutral40
val WFPSpacing.screenBottomPadding: Dp get() = x7
val WFPSpacing.iconSpacing: Dp get() = x2
val WFPSpacing.sectionSpacing: Dp get() = x6
val WFPSpacing.buttonRowHorizontalPadding: Dp get() = x2
val WFPSpacing.buttonRowVerticalPadding: Dp get() = x6
val WFPTextStyle.informationLabel: TextStyle get() = labelMedium
val WFPTextStyle.mainLabel: TextStyle get() = bodyMedium
val WFPSpacing.listSpacing: Dp get() = x2
val WFPSpacing.sectionPadding: Dp get() = x6
val WFPSpacing.iconLabelSpacing: Dp get() = x2
val WFPSpacing.rowSpacing: Dp get() = x4
val WFPSpacing.buttonRowPadding: Dp get() = x2
val WFPSpacing.scannerTopPadding: Dp get() = x16
val WFPSpacing.headerOffset: Dp get() = x16
val WFPColors.statusText: Color get() = white
