package outline

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import composeutils.Lowered
import spacers.Spacers

/**
 * The gap and the title string that lowered contents (CardVerificationSuccessContent's South Sudan ID form)
 * take in one call: a spacer of [height] is drawn, the string of [id] handed back.
 */
object LabelOutline {
    fun spacerAndString(modifier: Modifier, height: Dp, composer: Composer, id: Int, stringComposer: Composer): String {
        Spacers.verticalSpacer(composer, modifier.height(height))
        return Lowered.call(stringComposer) { stringResource(id) }
    }
}
