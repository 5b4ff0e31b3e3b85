package buttons

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered

/** The scan-card button as madagascar's lowered content calls it: its icon beside its label. */
fun ScanCardButton(modifier: Modifier?, text: String, @DrawableRes iconRes: Int, enabled: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int, default: Int) = Lowered.call(composer) { IconTextButton(text, iconRes, onClick) }
