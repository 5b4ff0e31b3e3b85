package header

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import app.compose.wrappers.IconLabel

/**
 * A screen's header: its icon over the one it is about (the collector's role and name).
 */
@Composable
fun IconHeader(@DrawableRes icon: Int, contentDescription: String) = IconLabel(iconRes = icon, text = contentDescription)
