package theme

import androidx.compose.ui.unit.dp

/**
 * Fixed sizes of the input fields, list items, dividers, success banners, icon buttons and the
 * synchronization dialog.
 */
object Dimens {
    val inputHeight = 48.dp
    val inputBorderWidth = 1.dp
    val inputCornerRadius = 4.dp
    val digitBorderWidth = 1.dp
    val digitCornerRadius = 4.dp
    val listItemHeight = 72.dp
    val listItemCornerRadius = 8.dp
    val dividerThickness = 1.dp
    val successBannerHeight = 64.dp
    val successIconSize = 24.dp
    /** A 24 dp icon inside the 8 dp padding its callers give it. */
    val iconMedium = 40.dp
    /** The synchronization dialog's progress bar and its cancel button under a shadow strip. */
    val linearProgressWidth = 200.dp
    val linearProgressHeight = 4.dp
    val cancelButtonHeight = 48.dp
    val shadowHeight = 4.dp
}
