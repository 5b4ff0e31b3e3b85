/*
 * Draws a title above a bold value in a padded column; BoxLabel reuses it with the default
 * modifier, so both labels look the same.
 */
package labels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A value under its title.
 */
@Composable
fun LabeledValue(title: String, value: String, modifier: Modifier = Modifier) {
    // The padding comes after the caller's modifier, so it sits inside any size or background the
    // caller set.
    Column(modifier.padding(vertical = 4.dp)) {
        Text(title, style = MaterialTheme.typography.labelMedium)
        Text(value, fontWeight = FontWeight.Bold)
    }
}

/**
 * The box a card waits in, under its label.
 */
@Composable
fun BoxLabel(label: String, value: String) = LabeledValue(label, value)
