package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * The names CardVerificationContent's lowered cases moved in from other slices (Somalia's verification
 * start, Lebanon's and the Republic of Congo's witness forms, Rwanda's last four digits, Mozambique's ID
 * form) read the theme by.
 */

val WFPColors.siteBackground: Color get() = neutral95
val WFPSpacing.textGap: Dp get() = x2
val WFPTextStyle.headerStyle: TextStyle get() = titleSmall
val WFPColors.primary: Color get() = lightBlue
val WFPSpacing.m: Dp get() = x4
val WFPSpacing.xs: Dp get() = x2
val WFPSpacing.spacingMedium: Dp get() = x4
val WFPSpacing.spacingList: Dp get() = x2
val WFPTextStyle.bodyText: TextStyle get() = bodyMedium
val WFPSpacing.spacingSmall: Dp get() = x2
val WFPSpacing.spacingTitle: Dp get() = x6
val WFPSpacing.spacingLarge: Dp get() = x5

/** The width the ID form's scan button takes beside the document number. */
object Sizes {
    val scannerButtonWidth: Dp = 48.dp
}
