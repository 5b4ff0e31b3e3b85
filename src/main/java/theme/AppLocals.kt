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

class AppTypography(val labelMedium: TextStyle)

class ScreenMetric(val paddingSmall: Dp, val paddingMedium: Dp)

val LocalAppColors = staticCompositionLocalOf { AppColors(Color(0xFFC62828), Color(0xFF0A3A6B), Color.White) }

val LocalAppTypography = staticCompositionLocalOf { AppTypography(TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)) }

val LocalScreenMetric = staticCompositionLocalOf { ScreenMetric(8.dp, 16.dp) }

val ProgressIndicatorStrokeWidth = 3.dp

/**
 * The paddings the screens read beside their rows and under their button (the South Sudan
 * and MR confirmations, BI's through its own names, Mozambique's collector without an ID).
 */
class AppDimensions(val horizontalPadding: Dp, val bottomPadding: Dp)

val LocalAppDimensions = staticCompositionLocalOf { AppDimensions(16.dp, 24.dp) }
