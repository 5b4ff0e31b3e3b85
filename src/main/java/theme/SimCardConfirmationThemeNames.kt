package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * The theme under the names the Template SIM card verification confirmation reads it: its card on
 * white, the screen's and the button row's insets (16 dp); the code check's progress stroke.
 */

val WFPColors.cardBackground: Color get() = white
val WFPSpacing.screenHorizontal: Dp get() = x4
val WFPSpacing.screenVertical: Dp get() = x4
val WFPSpacing.buttonsHorizontal: Dp get() = x4
val WFPSpacing.buttonsBottom: Dp get() = x4

object Shapes {
    val borderThick = 2.dp
}
