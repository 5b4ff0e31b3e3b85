package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/*
 * South Sudan's card scanner reads the theme under these names: the spacing scale's steps as spaceN
 * (N times 4 dp), its caption's heading style and dark text.
 */

val LocalDimensions = SpacingLocal
val LocalTypography = ShapesLocal

val WFPSpacing.space5: Dp get() = x5
val WFPSpacing.space8: Dp get() = x8
val WFPSpacing.space13: Dp get() = x13
val WFPSpacing.space16: Dp get() = x16

val WFPTextStyle.h3: TextStyle get() = titleSmall
val WFPColors.darkText: Color get() = neutral10
