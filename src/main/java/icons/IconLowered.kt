package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import composeutils.Lowered

/** Icon (of a painter) as lowered contents call it, with their composer, changed flags and default mask. */
object IconLowered {
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { Icon(painter, contentDescription, modifier, tint) }
}
