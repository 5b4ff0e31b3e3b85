/*
 * Draws a section heading as titleMedium text from the current MaterialTheme, padded 16dp at the
 * sides and 8dp above and below.
 */
package headers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The heading of a screen's section.
 */
@Composable
fun HeaderSubtitle(text: String) {
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
}
