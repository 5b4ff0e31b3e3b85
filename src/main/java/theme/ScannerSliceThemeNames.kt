package theme

import androidx.compose.ui.unit.Dp

/*
 * The theme under the names DuplicateIdSelectionContent's lowered scanner and duplicate-ID cases (South
 * Sudan's choice, Somalia's household scanner, Chad's SIM card scanner) cast it to and read from it.
 */

typealias Spacing = WFPSpacing
typealias Colors = WFPColors
typealias Typography = WFPTextStyle

val WFPSpacing.topInset: Dp get() = x16
val WFPSpacing.fieldPadding: Dp get() = x4
