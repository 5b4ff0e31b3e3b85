package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** ActionRow under the names the duplicate-ID content gives it (a null modifier being none). */
@Composable
@JvmName("actionRowOf")
fun ActionRow(modifier: Modifier?, @DrawableRes iconBackground: Int, text: String, onClick: () -> Unit) =
    ActionRow(modifier ?: Modifier, iconBackground, text, onClick)
