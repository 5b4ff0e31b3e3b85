package paddings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The scaffold's padding under the name lowered contents give it. */
typealias ContentPadding = PaddingValues

/**
 * Modifier.padding(start, top, end, bottom) as lowered contents call it: each side a Dp, or the raw 0
 * they pass where the side is defaulted (the mask).
 */
object PaddingModifiers {
    fun paddingEach(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        modifier.padding(dp(start), dp(top), dp(end), dp(bottom))

    private fun dp(side: Any): Dp = if (side is Dp) side else (side as Float).dp
}
