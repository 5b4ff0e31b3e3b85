/*
 * Stacks a label above its value, both in the given style.
 */
package metrics

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * A count under its label.
 */
@Composable
fun SummaryMetric(label: String, value: String, style: TextStyle) {
    Column {
        Text(text = label, style = style)
        // copy keeps the style's size and colour and only makes the value bold.
        Text(text = value, style = style.copy(fontWeight = FontWeight.Bold))
    }
}
