package components

import androidx.compose.runtime.Composable

/**
 * A row's name, as MR's duplicate-ID choice gives it.
 */
sealed class BeneficiaryRowText {
    data class Value(val text: String) : BeneficiaryRowText()
}

/**
 * A beneficiary among those sharing an ID: their household, name and role; a click picks them.
 */
@Composable
fun BeneficiaryRow(household: String, name: BeneficiaryRowText, role: String, onClick: () -> Unit) =
    BeneficiaryListItem((name as BeneficiaryRowText.Value).text, DisplayText.Raw(household), role, onClick)
