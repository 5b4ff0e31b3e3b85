package buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A search screen's bar: its title with an icon, one button that closes the search.
 */
@Composable
fun SearchAppBar(modifier: Modifier = Modifier, title: String, icon: ImageVector, enabled: Boolean, onCloseClick: () -> Unit) {
    TextButton(onClick = onCloseClick, modifier = modifier, enabled = enabled) {
        Row {
            Icon(icon, contentDescription = null)
            Text(title)
        }
    }
}

/**
 * An icon and its text as one button, under the names the transaction diagnostics give it.
 */
@Composable
fun SCIconButton(text: String, imageVector: ImageVector, onButtonClick: () -> Unit) =
    SearchAppBar(title = text, icon = imageVector, enabled = true, onCloseClick = onButtonClick)
