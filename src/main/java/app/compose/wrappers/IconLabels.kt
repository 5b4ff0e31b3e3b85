package app.compose.wrappers

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.ColorsLocal

/** IconLabel under the names the duplicate-ID selection's lowered content gives it. */
@Composable
fun IconLabel(@DrawableRes icon: Int, text: String, textColor: Color = ColorsLocal.current.neutral10) =
    IconLabel(iconRes = icon, text = text, textColor = textColor)
