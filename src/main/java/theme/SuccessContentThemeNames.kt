package theme

import androidx.compose.ui.unit.Dp

/*
 * The theme under the names the lowered Haitian card success reads it: the colour and spacing locals,
 * and its steps (the icon's bottom gap 8 dp; its item gap and button row inset are the duplicate-ID content's, ContentThemeNames).
 */

object ColorLocals {
    val localColors = ColorsLocal
}

object DimensionLocals {
    val localDimensions = SpacingLocal
}

val WFPSpacing.iconBottomPadding: Dp get() = x2
