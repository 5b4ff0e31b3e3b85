package theme

import androidx.compose.ui.unit.dp

/** Sizes of the loading overlay's progress indicator. */
object WFPDimensions {
    val size = 48.dp
    val strokeWidth = 4.dp
}
