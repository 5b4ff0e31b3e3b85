package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/*
 * The duplicate-ID selection's lowered content and the camera preview read the theme under these names.
 */

val LocalShapes = ShapesLocal

val WFPColors.divider: Color get() = neutral90
val WFPColors.banner: Color get() = blue90
val WFPColors.accent: Color get() = blue30
val WFPColors.secondaryText: Color get() = neutral40
val WFPSpacing.compact: Dp get() = x3
val WFPSpacing.giant: Dp get() = x16
val WFPTextStyle.subtitle: TextStyle get() = titleSmall
val WFPTextStyle.caption: TextStyle get() = bodySmall
