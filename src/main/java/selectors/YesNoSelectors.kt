package selectors

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.YesNoDialog
import composeutils.Lowered

/**
 * The yes/no question that lowered contents call under this name.
 */
object YesNoSelectors {
    fun yesNoSelector(modifier: Modifier, title: String, no: String, yes: String, selected: Boolean, onResult: (Boolean) -> Unit, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { YesNoDialog(modifier, title, no, yes, onResult) }
}
