package widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered

/** What madagascar's (and Mozambique's ID form's, and the bank card check's) lowered content calls under this name: a gap of the modifier's size. */
object ApiComponent {
    fun place(composer: Composer, modifier: Modifier) = Lowered.call(composer) { Spacer(modifier) }
    fun space(composer: Composer, modifier: Modifier) = place(composer, modifier)
    fun spacer(composer: Composer, modifier: Modifier) = place(composer, modifier)
}
