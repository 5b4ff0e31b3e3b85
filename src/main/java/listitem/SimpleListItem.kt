/*
 * Draws a tappable list row: a weighted text column with a title and subtitle, an optional badge
 * at the end, and then a divider under the row.
 */
package listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.DisplayText
import theme.LocalSpacing

/**
 * A row with a title, a subtitle and a badge at its end; a tap calls onClick.
 */
@Composable
fun SimpleListItem(titleText: String, subtitleText: DisplayText, badgeText: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the whole row, padding included, takes taps. The inner
    // spacing comes from LocalSpacing.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(LocalSpacing.current.x4), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets the badge be measured first and gives the text column whatever width is
        // left.
        Column(Modifier.weight(1f)) {
            Text(titleText, style = MaterialTheme.typography.labelMedium)
            // A simple subtitle shows its text and a highlighted one its full text, both drawn
            // plain here. A null shows as an empty string.
            Text(when (subtitleText) { is DisplayText.SimpleText -> subtitleText.text; is DisplayText.HighlightedText -> subtitleText.fullText }.orEmpty(), style = MaterialTheme.typography.bodyLarge)
        }
        badgeText?.let { Text(it, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary) }
    }
    HorizontalDivider()
}
