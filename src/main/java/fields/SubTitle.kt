/*
 * Draws a field as two stacked texts, the small label over the larger value, with 4dp of padding
 * above and below.
 */
package fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A field's label above its value.
 */
@Composable
fun SubTitle(label: String, value: String) {
    Column(Modifier.padding(vertical = 4.dp)) {
        // Both text styles come from the current MaterialTheme typography.
        Text(label, style = MaterialTheme.typography.labelSmall)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}
