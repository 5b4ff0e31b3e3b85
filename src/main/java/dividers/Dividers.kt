package dividers

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import composeutils.Lowered

/**
 * HorizontalDivider as lowered contents call it, with their composer, changed flags and default mask (a
 * thickness of 0 being the default one).
 */
object Dividers {
    fun divider(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) {
            HorizontalDivider(modifier ?: Modifier, if (thickness > 0f) thickness.dp else DividerDefaults.Thickness, color)
        }
}
