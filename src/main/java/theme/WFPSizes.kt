package theme

import androidx.compose.ui.unit.dp

object WFPSizes {
    val infoIconSize = 24.dp
    val cornerRadius = 8.dp
    val iconSize = 1.dp
}
