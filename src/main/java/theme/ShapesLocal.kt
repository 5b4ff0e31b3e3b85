package theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Holds a WFPTextStyle. Reading it with no provider above throws.
 */
val ShapesLocal = staticCompositionLocalOf<WFPTextStyle> { error("No WFPTextStyle provided") }
