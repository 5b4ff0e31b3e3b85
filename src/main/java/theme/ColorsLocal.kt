/*
 * Supplies the default WFPColors through a static composition local, so changing a provided
 * palette recomposes the whole subtree below its provider rather than only the places that read
 * it.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Screens set their content with no provider above, so reading this with none gives the app's
 * palette: tones named by lightness (10 dark, 95 light).
 */
val ColorsLocal = staticCompositionLocalOf {
    // Each value is a 0xAARRGGBB Long; black10, white95 and transparent carry a leading alpha byte
    // below 0xFF, so they blend with what lies beneath. The arguments are named, so the neutral
    // entries may sit out of tonal order here.
    WFPColors(
        blue20 = Color(0xFF003A66),
        blue30 = Color(0xFF005A9C),
        blue70 = Color(0xFF7FB6E0),
        blue90 = Color(0xFFD9EBF8),
        darkBlue10 = Color(0xFF0B1D33),
        darkBlue20 = Color(0xFF122F4F),
        darkBlue30 = Color(0xFF1B416B),
        darkBlue90 = Color(0xFFDCE4EE),
        neutral50 = Color(0xFF808080),
        neutral10 = Color(0xFF1A1A1A),
        neutral20 = Color(0xFF333333),
        neutral30 = Color(0xFF4D4D4D),
        neutral40 = Color(0xFF666666),
        neutral60 = Color(0xFF999999),
        neutral70 = Color(0xFFB3B3B3),
        neutral90 = Color(0xFFE6E6E6),
        neutral85 = Color(0xFFD9D9D9),
        neutral95 = Color(0xFFF2F2F2),
        green = Color(0xFF2E7D32),
        orange = Color(0xFFE67E00),
        red = Color(0xFFC62828),
        red20 = Color(0xFF7F1D1D),
        black = Color(0xFF000000),
        black10 = Color(0x1A000000),
        gray = Color(0xFF9E9E9E),
        darkGray = Color(0xFF616161),
        white = Color(0xFFFFFFFF),
        white95 = Color(0xF2FFFFFF),
        lightBlue = Color(0xFFEAF4FB),
        transparent = Color(0x00000000),
    )
}
