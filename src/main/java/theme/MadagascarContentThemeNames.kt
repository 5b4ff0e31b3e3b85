package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/*
 * The theme under the names madagascar's lowered content (ScreenContentLambda: Madagascar's collector without
 * ID, Chad's SIM card check) reads it: its button row's padding and the gap between the two buttons, the No ID
 * title's colour and style, the instruction's style.
 */

val WFPSpacing.rowPadding: Dp get() = x4
val WFPSpacing.rowVerticalPadding: Dp get() = x4
val WFPSpacing.buttonGap: Dp get() = x2

val WFPColors.emphasisText: Color get() = red
val WFPTextStyle.heading: TextStyle get() = titleSmall
val WFPTextStyle.instruction: TextStyle get() = bodyMedium
