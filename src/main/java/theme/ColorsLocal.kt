package theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this with no provider above throws IllegalStateException.
 */
val ColorsLocal = staticCompositionLocalOf<WFPColors> { error("No WFPColors provided") }
