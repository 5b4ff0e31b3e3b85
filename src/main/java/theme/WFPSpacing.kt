/*
 * Holds twenty-one spacing steps as Dp values; in the default set from SpacingLocal, each xN
 * equals N times 4 dp, up to x24 at 96 dp.
 */
package theme

import androidx.compose.ui.unit.Dp

data class WFPSpacing(
    val x1: Dp,
    val x2: Dp,
    val x3: Dp,
    val x4: Dp,
    val x5: Dp,
    val x6: Dp,
    val x7: Dp,
    val x8: Dp,
    val x9: Dp,
    val x10: Dp,
    val x11: Dp,
    val x12: Dp,
    val x13: Dp,
    val x14: Dp,
    val x15: Dp,
    val x16: Dp,
    val x17: Dp,
    val x18: Dp,
    val x19: Dp,
    val x20: Dp,
    val x24: Dp,
)
