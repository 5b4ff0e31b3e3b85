package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/*
 * Burkina Faso's lowered card scanner (CardScannerLayout) reads the theme under these names: the gap above
 * its column, its instruction's padding and style, and the scan-again button's padding in NFC mode (the
 * sizes the other card scanners' lowered content gives the same places).
 */

val WFPSpacing.scannerTopSpacing: Dp get() = x24
val WFPSpacing.messageHorizontalSpacing: Dp get() = x5
val WFPSpacing.mediumSpacing: Dp get() = x8
val WFPSpacing.buttonVerticalSpacing: Dp get() = x12

val WFPTextStyle.messageStyle: TextStyle get() = labelMedium
val WFPColors.instructionMessageColor: Color get() = white
