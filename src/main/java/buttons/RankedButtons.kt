package buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The flow's buttons by rank, as the collector's ID check and no-ID content name them: the
 * primary is the ProceedButton, the secondary the CancelButton, the tertiary a text button.
 */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) = ProceedButton(modifier, text, onClick = onClick)

@Composable
fun SecondaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) = CancelButton(modifier, text, onClick = onClick)

@Composable
fun TertiaryButton(text: String, onClick: () -> Unit) = AppTextButton(text, onClick)

/**
 * An outlined button with its icon before its text (Verify ID).
 */
@Composable
fun IconButtonWithText(text: String, @DrawableRes icon: Int, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(end = 8.dp))
            Text(text)
        }
    }
}

/**
 * The cancel and proceed buttons under the names CardScannerContent.6 gives them.
 */
@Composable
fun CancelButton(label: String, onClick: () -> Unit) = CancelButton(text = label, onClick = onClick)

@Composable
fun ProceedButton(label: String, onClick: () -> Unit, enabled: Boolean) = ProceedButton(text = label, enabled = enabled, onClick = onClick)
