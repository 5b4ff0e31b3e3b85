package theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this with no provider above throws IllegalStateException.
 */
val SpacingLocal = staticCompositionLocalOf<WFPSpacing> { error("No WFPSpacing provided") }
