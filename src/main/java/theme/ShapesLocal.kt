/*
 * Supplies the default WFPTextStyle through a static composition local, building its fourteen
 * TextStyle entries from the two Open Sans families.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Holds a WFPTextStyle. Screens set their content with no provider above, so reading it with none
 * gives the app's text styles (Open Sans, sizes 10 to 22 sp).
 */
val ShapesLocal = staticCompositionLocalOf {
    val regular = FontFamilies.openSansRegular
    val bold = FontFamilies.openSansBold
    // The arguments are positional, so each line maps by order onto WFPTextStyle's constructor:
    // the first is titleSmall and the last titleLargeBold, and inserting or reordering a line
    // silently shifts every later style. Several entries ask for a SemiBold or Bold weight from a
    // family holding a single font, so the heavier look there depends on how the platform
    // synthesizes weight.
    WFPTextStyle(
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = regular),
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = regular),
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = regular),
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = bold),
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = regular),
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = regular),
        TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Normal, fontFamily = regular),
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = bold),
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = regular),
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = bold),
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = regular),
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = regular),
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = bold),
        TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = bold),
    )
}
