package theme

import androidx.compose.ui.unit.dp

/**
 * Spacing in dp under the names the transaction diagnostics screen reads (dimens.d8 is 8 dp).
 */
object dimens {
    val d8 = 8.dp
    val d16 = 16.dp
    val d24 = 24.dp
    val d32 = 32.dp
}
