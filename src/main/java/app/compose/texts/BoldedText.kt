package app.compose.texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * A text in bold (Colombia's card success screen's "Card matched").
 */
@Composable
fun BoldedText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, fontWeight = FontWeight.Bold)
}
