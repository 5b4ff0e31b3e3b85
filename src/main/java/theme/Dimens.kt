package theme

import androidx.compose.ui.unit.dp

/** Fixed sizes of the input fields. */
object Dimens {
    val inputHeight = 48.dp
    val inputBorderWidth = 1.dp
    val inputCornerRadius = 4.dp
    val digitBorderWidth = 1.dp
    val digitCornerRadius = 4.dp
}
