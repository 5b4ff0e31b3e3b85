package theme

import androidx.compose.ui.unit.Dp

/*
 * The theme under the names the lowered Haitian card success reads it: the colour and spacing locals,
 * and its steps (the icon's bottom gap 8 dp, the gap above each item 56 dp, the button row's inset 16 dp).
 */

object ColorLocals {
    val localColors = ColorsLocal
}

object DimensionLocals {
    val localDimensions = SpacingLocal
}

val WFPSpacing.iconBottomPadding: Dp get() = x2
val WFPSpacing.itemSpacing: Dp get() = x14
val WFPSpacing.buttonRowPadding: Dp get() = x4
