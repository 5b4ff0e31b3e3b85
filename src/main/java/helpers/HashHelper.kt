package helpers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import composeutils.Lowered

/**
 * What madagascar's lowered content calls under this name: a gap of the given height, then the local's value.
 */
object HashHelper {
    @OptIn(InternalComposeApi::class)
    fun <T> spacedLocal(modifier: Modifier, height: Dp, composer: Composer, local: CompositionLocal<T>): T {
        Lowered.call(composer) { Spacer(modifier.height(height)) }
        return composer.consume(local)
    }

    /** Mozambique's ID form's column spacer of the given weight. */
    fun weightSpacer(weight: Float, fill: Boolean, composer: Composer) = weights.Weights.weightedSpacer(weight, fill, composer)
}
