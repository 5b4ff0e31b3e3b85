package buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A button with its text and an arrow pointing on.
 */
@Composable
fun ArrowButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick) {
        Text(text)
        Icon(Icons.AutoMirrored.Filled.ArrowForward, null)
    }
}
