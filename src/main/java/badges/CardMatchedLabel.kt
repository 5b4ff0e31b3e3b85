package badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The badge that says the card read is the one expected (drawn by the card success content). */
@Composable
fun CardMatchedLabel(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier.background(Color(0xFF2E7D32), RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color.White)
}
