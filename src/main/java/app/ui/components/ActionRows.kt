package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composeutils.Lowered
import androidx.compose.ui.Modifier

/** ActionRow under the names the duplicate-ID content gives it (a null modifier being none). */
@Composable
@JvmName("actionRowOf")
fun ActionRow(modifier: Modifier?, @DrawableRes iconBackground: Int, text: String, onClick: () -> Unit) =
    ActionRow(modifier ?: Modifier, iconBackground, text, onClick)

/** The row as the lowered duplicate-ID content (the bank card start) calls it, with its composer. */
@Suppress("UNCHECKED_CAST")
fun ActionRow(modifier: Modifier?, @DrawableRes iconBackground: Int, text: String, onClick: Function0<*>, composer: Composer, changed: Int) =
    Lowered.call(composer) { ActionRow(modifier, iconBackground, text, onClick as () -> Unit) }
