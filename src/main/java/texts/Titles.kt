/*
 * Draws a screen's title as one headline-small text from the Material theme, padded 16 dp on every
 * side.
 */
package texts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The screen's title, at its top.
 */
@Composable
fun ScreenTitle(text: String) {
    Text(text, Modifier.padding(16.dp), style = MaterialTheme.typography.headlineSmall)
}
