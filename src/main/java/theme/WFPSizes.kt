package theme

import androidx.compose.ui.unit.dp

object WFPSizes {
    val infoIconSize = 24.dp
    val cornerRadius = 8.dp
    val iconSize = 1.dp
    val borderWidth = 1.dp
}

/** The sizes under the name the Template SIM card confirmation reads them. */
val Dimensions = WFPSizes

