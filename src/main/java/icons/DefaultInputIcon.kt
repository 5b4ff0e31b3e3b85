package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** Leading icon of a DigitInput when the caller gives none. */
val DefaultInputIcon: ImageVector
    get() = Icons.Filled.Edit
