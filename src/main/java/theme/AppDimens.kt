package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The dimens Mozambique's SIM card collector without an ID reads: its content's padding.
 */
class AppDimens(val horizontalPadding: Dp)

val LocalAppDimens = staticCompositionLocalOf { AppDimens(16.dp) }
