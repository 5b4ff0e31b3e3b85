package app.compose.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import composeutils.Lowered

/*
 * The icon label and the photo match title as lowered content calls them (madagascar's ScreenContentLambda):
 * with their composer, changed flags and default mask; a colour as its bits (0: the label's own).
 */

fun IconLabel(modifier: Modifier?, iconRes: Int, iconTint: Long, text: String?, textColor: Long, composer: Composer, changed: Int, default: Int) =
    Lowered.call(composer) {
        IconLabel(modifier ?: Modifier, iconRes, if (iconTint == 0L) Color.Unspecified else Color(iconTint.toULong()), text,
            if (textColor == 0L) theme.ColorsLocal.current.neutral10 else Color(textColor.toULong()))
    }

fun PhotoMatchTitle(title: String, value: String, modifier: Modifier?, iconRes: Int?, horizontalAlignment: Alignment.Horizontal?,
    composer: Composer, changed: Int, default: Int) =
    Lowered.call(composer) { PhotoMatchTitle(title, value, modifier ?: Modifier, iconRes, horizontalAlignment ?: Alignment.CenterHorizontally) }
