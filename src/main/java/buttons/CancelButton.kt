package buttons

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The button that leaves a step without going on.
 */
@Composable
fun CancelButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Text(text)
    }
}
