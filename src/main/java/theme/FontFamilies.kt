/*
 * Wraps two bundled font resources as single-font FontFamily values for the theme's text styles.
 */
package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import pl.velvenix.wfppit.productiontest.R

object FontFamilies {
    val openSansRegular = FontFamily(Font(R.font.opensans_regular))
    val openSansBold = FontFamily(Font(R.font.opsensans_bold))
}
