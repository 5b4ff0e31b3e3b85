package buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/*
 * The buttons the duplicate-ID selection's lowered content draws: a text button
 * with its icon before the text (Verify ID; IconButtonWithText and CardScannerButton, the names CardScannerContent and its .6 give it), and
 * ProceedButton while its action loads.
 */

@Composable
fun IconTextButton(text: String, @DrawableRes icon: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
            Text(text, Modifier.padding(start = 8.dp))
        }
    }
}

/** While [isLoading], the button shows a progress ring and takes no click. */
@Composable
fun ProceedButton(text: String, isLoading: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = !isLoading) {
        if (isLoading) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp) else Text(text)
    }
}
