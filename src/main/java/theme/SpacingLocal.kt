package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Screens set their content with no provider above, so reading this with none gives the spacing
 * scale: 4 to 80 dp in steps of 4, then 96 dp.
 */
val SpacingLocal = staticCompositionLocalOf {
    WFPSpacing(4.dp, 8.dp, 12.dp, 16.dp, 20.dp, 24.dp, 28.dp, 32.dp, 36.dp, 40.dp, 44.dp, 48.dp, 52.dp,
        56.dp, 60.dp, 64.dp, 68.dp, 72.dp, 76.dp, 80.dp, 96.dp)
}
