package weights

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import composeutils.Lowered

/**
 * What madagascar's lowered content calls under this name: the weighted gap that pushes what follows to the
 * column's end, then the string it shows there.
 */
object WeightedSpacer {
    fun thenString(weight: Float, fill: Boolean, composer: Composer, @StringRes id: Int, stringComposer: Composer): String {
        Weights.weightedSpacer(weight, fill, composer)
        return Lowered.call(stringComposer) { stringResource(id) }
    }
}
