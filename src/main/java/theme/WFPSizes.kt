package theme

import androidx.compose.ui.unit.dp

object WFPSizes {
    val infoIconSize = 24.dp
}
