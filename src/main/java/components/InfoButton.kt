/*
 * Draws an info icon button beside a field that calls onClick when tapped.
 */
package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ColorsLocal

/**
 * The info icon beside a field; a tap calls onClick.
 */
@Composable
fun InfoButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // With a null content description, screen readers give the icon no label; the tint is the
        // theme's blue30.
        Icon(Icons.Outlined.Info, contentDescription = null, tint = ColorsLocal.current.blue30)
    }
}
