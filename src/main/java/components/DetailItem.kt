package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * The body of a detail: a text shown as it is given.
 */
sealed class DetailBody {
    data class Plain(val text: String?) : DetailBody()
}

/**
 * A titled detail (MR's card check: a witness or the verified ID document): its title, its body and
 * a footnote under it when there is one.
 */
@Composable
fun DetailItem(title: String, body: DetailBody, footnote: String?) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, fontWeight = FontWeight.Bold)
        if (body is DetailBody.Plain) body.text?.let { Text(it) }
        footnote?.takeIf { it.isNotEmpty() }?.let { Text(it) }
    }
}

/**
 * A witness or the verified ID document on BI's card check: its label, its number and its document's name.
 */
@Composable
fun BeneficiaryItemView(label: String, value: ItemText, documentLabel: String?) =
    DetailItem(label, DetailBody.Plain((value as ItemText.Plain).text), documentLabel)
