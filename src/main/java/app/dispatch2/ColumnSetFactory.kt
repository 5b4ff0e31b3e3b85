package app.dispatch2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import composeutils.Lowered

/**
 * What madagascar's (and Rwanda's last four digits') lowered content calls under this name: a gap of the given
 * height in its column, then the string it shows next.
 */
object ColumnSetFactory {
    fun spacedString(modifier: Modifier, height: Dp, composer: Composer, @StringRes id: Int, stringComposer: Composer): String {
        Lowered.call(composer) { Spacer(modifier.height(height)) }
        return Lowered.call(stringComposer) { stringResource(id) }
    }

    fun spacerThenString(modifier: Modifier, height: Dp, composer: Composer, @StringRes id: Int, stringComposer: Composer) =
        spacedString(modifier, height, composer, id, stringComposer)
}
