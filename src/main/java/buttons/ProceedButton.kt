/*
 * Wraps Material 3's filled Button with one text label and passes the modifier, enabled state and
 * click handler straight through.
 */
package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The button that takes a flow on.
 */
@Composable
fun ProceedButton(modifier: Modifier = Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text)
    }
}
