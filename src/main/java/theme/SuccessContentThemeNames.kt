package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/*
 * The theme under the names the lowered Haitian card success reads it: the colour and spacing locals,
 * and its steps (the icon's bottom gap 8 dp; its item gap and button row inset are the duplicate-ID content's, ContentThemeNames);
 * Jordan's PIN case number scanner's message colour and top gap (the other scanners' white and 24 steps).
 */

object ColorLocals {
    val localColors = ColorsLocal
}

object DimensionLocals {
    val localDimensions = SpacingLocal
}

val WFPSpacing.iconBottomPadding: Dp get() = x2
val WFPColors.scanMessage: Color get() = white
val WFPSpacing.topOffset: Dp get() = x24
