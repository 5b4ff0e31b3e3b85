package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A household member on the household beneficiary choices (BI's, MR's): their id, names, date of
 * birth and what the system holds of their ID.
 */
data class BeneficiaryItem(val id: String, val lastName: String, val dob: String, val idData: String) {
    // the names MR's choice reads them by
    val name get() = lastName
    val description get() = dob
    val status get() = idData
}

/**
 * A text a row shows as it is given.
 */
sealed class DisplayText {
    data class Raw(val text: String?) : DisplayText()
}

/**
 * A row's subtitle, as MR's choice gives it.
 */
sealed class ItemText {
    data class Plain(val text: String?) : ItemText()
}

@Composable
fun BeneficiaryListItem(title: String, subtitle: ItemText, label: String, onClick: () -> Unit) =
    BeneficiaryListItem(title, DisplayText.Raw((subtitle as ItemText.Plain).text), label, onClick)

@Composable
fun BeneficiaryListItem(lastName: String, dob: DisplayText, idData: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(lastName, fontWeight = FontWeight.Bold)
        if (dob is DisplayText.Raw) dob.text?.let { Text(it) }
        Text(idData)
    }
    HorizontalDivider()
}
