/*
 * Holds a named color palette as an immutable data class, so palettes compare by value and copy()
 * can change a few colors.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * Neutral tones are declared out of numeric order, so positional construction would have to follow
 * this order exactly.
 */
data class WFPColors(
    val blue20: Color,
    val blue30: Color,
    val blue70: Color,
    val blue90: Color,
    val darkBlue10: Color,
    val darkBlue20: Color,
    val darkBlue30: Color,
    val darkBlue90: Color,
    val neutral50: Color,
    val neutral10: Color,
    val neutral20: Color,
    val neutral30: Color,
    val neutral40: Color,
    val neutral60: Color,
    val neutral70: Color,
    val neutral90: Color,
    val neutral85: Color,
    val neutral95: Color,
    val green: Color,
    val orange: Color,
    val red: Color,
    val red20: Color,
    val black: Color,
    val black10: Color,
    val gray: Color,
    val darkGray: Color,
    val white: Color,
    val white95: Color,
    val lightBlue: Color,
    val transparent: Color,
)
