package buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutils.Lowered

/*
 * The buttons lowered contents call under these names, with their composer, changed flags and default
 * mask (the cancel button's enabled flag is defaulted by its mask).
 */

object PrimaryButtons {
    fun primaryButton(modifier: Modifier?, text: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { ProceedButton(modifier ?: Modifier, text, enabled || (default and 4) != 0, onClick) }
}

/** The ID form's Save and Cancel as Mozambique's lowered form calls them. */
fun ProceedButton(modifier: Modifier?, text: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    PrimaryButtons.primaryButton(modifier, text, enabled, onClick, composer, changed, default)

/** The icon button (Scan) as the bank card check's lowered content calls it; its enabled flag is left to the mask. */
fun IconTextButton(modifier: Modifier?, text: String, icon: Int, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    Lowered.call(composer) { IconTextButton(text, icon, onClick) }

fun CancelButton(modifier: Modifier?, text: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    SecondaryButtons.secondaryButton(modifier, text, enabled, onClick, composer, changed, default)

object SecondaryButtons {
    fun secondaryButton(modifier: Modifier?, text: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
        Lowered.call(composer) { CancelButton(modifier ?: Modifier, text, onClick = onClick) }
}
