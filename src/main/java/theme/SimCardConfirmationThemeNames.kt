package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/*
 * The theme under the names the Template SIM card verification confirmation reads it: its card on
 * white, the screen's and the button row's insets (16 dp).
 */

val WFPColors.cardBackground: Color get() = white
val WFPSpacing.screenHorizontal: Dp get() = x4
val WFPSpacing.screenVertical: Dp get() = x4
val WFPSpacing.buttonsHorizontal: Dp get() = x4
val WFPSpacing.buttonsBottom: Dp get() = x4
