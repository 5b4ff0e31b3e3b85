package beneficiaries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

/**
 * A row's label: its text, the part matching the query typed in bold.
 */
sealed class ItemLabel {
    data class Highlighted(val text: String, val query: String) : ItemLabel()
}

/**
 * A beneficiary of a search list: the name, the label and the description; a tap picks them.
 */
@Composable
fun BeneficiaryRow(name: String?, label: ItemLabel, description: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(name.orEmpty(), fontWeight = FontWeight.Bold)
        when (label) {
            is ItemLabel.Highlighted -> Text(buildAnnotatedString {
                val start = if (label.query.isBlank()) -1 else label.text.indexOf(label.query, ignoreCase = true)
                if (start < 0) append(label.text) else {
                    append(label.text.substring(0, start))
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(label.text.substring(start, start + label.query.length)) }
                    append(label.text.substring(start + label.query.length))
                }
            })
        }
        Text(description)
    }
}

/**
 * ItemLabel under the name MR's search by name gives it.
 */
object HighlightableText {
    @Suppress("FunctionName")
    fun Highlighted(text: String, query: String) = ItemLabel.Highlighted(text, query)
}

/**
 * BeneficiaryRow under the name and arguments MR's search by name gives it.
 */
@Composable
fun BeneficiaryResultItem(name: String?, addressPartText: ItemLabel, typeName: String, onClick: () -> Unit) =
    BeneficiaryRow(name, addressPartText, typeName, onClick)
