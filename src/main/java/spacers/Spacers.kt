package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered

/**
 * The Spacer that lowered contents call under this name, with their composer.
 */
object Spacers {
    fun verticalSpacer(composer: Composer, modifier: Modifier) = Lowered.call(composer) { Spacer(modifier) }
    fun addSpacer(composer: Composer, modifier: Modifier) = verticalSpacer(composer, modifier)
}
