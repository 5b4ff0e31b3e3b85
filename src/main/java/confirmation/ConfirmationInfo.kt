/*
 * Describes a listed row and draws a row from a label, a ConfirmationValue and an optional
 * description, as a column with 8dp above and below.
 */
package confirmation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * One row a check lists: a witness, or the collector's ID document.
 */
data class ConfirmationInfo(val id: String, val label: String, val value: String?, val description: String?)

/**
 * It has one subclass only, so the when in ConfirmationInfoRow needs a single branch and no else.
 */
sealed class ConfirmationValue {
    data class Text(val text: String?) : ConfirmationValue()
}

@Composable
fun ConfirmationInfoRow(label: String, value: ConfirmationValue, description: String?) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        // A null text draws an empty bold line, so the label still has its value line under it.
        when (value) {
            is ConfirmationValue.Text -> Text(value.text.orEmpty(), fontWeight = FontWeight.Bold)
        }
        // The description line is drawn only when one is given.
        description?.let { Text(it) }
    }
}
