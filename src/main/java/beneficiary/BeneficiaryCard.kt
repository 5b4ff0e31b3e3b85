package beneficiary

import androidx.compose.runtime.Composable
import app.ui.DisplayText
import app.ui.ListItem

/**
 * A beneficiary found by a search: the code they are known by, their name and date of birth.
 */
data class BeneficiaryItem(val code: String, val name: String, val label: String, val dateOfBirth: String)

/**
 * The line of a beneficiary's card that shows the query typed.
 */
sealed class BeneficiaryCardText {
    data class Highlighted(val text: String, val query: String) : BeneficiaryCardText()
}

/**
 * A found beneficiary's card: the name above, the matched text, the date below; a tap validates them.
 */
@Composable
fun BeneficiaryCard(name: String, value: BeneficiaryCardText, date: String, validate: () -> Unit) {
    val text = when (value) {
        is BeneficiaryCardText.Highlighted -> DisplayText.HighlightedText(value.text, value.query)
    }
    ListItem(topText = name, text = text, bottomText = date, onClick = validate)
}
