package labels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A message across the top of a screen, on the background its caller gives it.
 */
@Composable
fun InfoBanner(modifier: Modifier = Modifier, text: String) {
    Text(text, modifier.fillMaxWidth().padding(16.dp))
}

/** The banner as the lowered duplicate-ID content (the bank card start) calls it, with its composer. */
fun InfoBanner(modifier: Modifier, text: String, composer: androidx.compose.runtime.Composer, changed: Int) =
    composeutils.Lowered.call(composer) { InfoBanner(modifier, text) }
