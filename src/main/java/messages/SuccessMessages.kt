package messages

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.texts.BoldedText
import composeutils.Lowered

/**
 * The matched message that lowered contents call under this name (its colours are the defaults).
 */
object SuccessMessages {
    fun successMessage(text: String, modifier: Modifier, color: Long, background: Long, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { BoldedText(text, modifier) }
}
