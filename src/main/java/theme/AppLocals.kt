package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The colours, text styles and paddings the code-check screen reads from the composition: a dark
 * header with light content, and red for what went wrong.
 */
class AppColors(val critical: Color, val headerBackground: Color, val headerContent: Color)

class AppTypography(val labelMedium: TextStyle,
    val body: TextStyle = TextStyle(fontSize = 14.sp), val title: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold))

class ScreenMetric(val paddingSmall: Dp, val paddingMedium: Dp)

val LocalAppColors = staticCompositionLocalOf { AppColors(Color(0xFFC62828), Color(0xFF0A3A6B), Color.White) }

val LocalAppTypography = staticCompositionLocalOf { AppTypography(TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)) }

/**
 * The spacing scale of the collector's ID check and of the collector without an ID
 * (CardScannerContent), smallest to largest.
 */
class AppSpacing(val xxSmall: Dp, val xSmall: Dp, val small: Dp, val medium: Dp, val large: Dp, val xLarge: Dp, val xxLarge: Dp, val huge: Dp)

val LocalAppSpacing = staticCompositionLocalOf { AppSpacing(2.dp, 4.dp, 8.dp, 16.dp, 24.dp, 32.dp, 40.dp, 48.dp) }

val LocalScreenMetric = staticCompositionLocalOf { ScreenMetric(8.dp, 16.dp) }

val ProgressIndicatorStrokeWidth = 3.dp

/**
 * The paddings the screens read beside their rows and under their button (the South Sudan
 * and MR confirmations, BI's through its own names, Mozambique's collector without an ID).
 */
class AppDimensions(val horizontalPadding: Dp, val bottomPadding: Dp)

val LocalAppDimensions = staticCompositionLocalOf { AppDimensions(16.dp, 24.dp) }
