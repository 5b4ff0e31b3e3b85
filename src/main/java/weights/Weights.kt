package weights

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered

/**
 * The column's weighted Spacer that lowered contents emit under this name.
 */
object Weights {
    fun weightedSpacer(weight: Float, fill: Boolean, composer: Composer) =
        Lowered.call(composer) { Spacer(Lowered.weight(Modifier, weight)) }
}
