package labels

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The box a card is kept in, after its label (written from the card success content). */
@Composable
fun BoxLabelText(label: String, box: String, modifier: Modifier = Modifier) {
    Row(modifier) {
        Text(label)
        Text(box, Modifier.padding(start = 8.dp), fontWeight = FontWeight.Bold)
    }
}
