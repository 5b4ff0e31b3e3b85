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

/**
 * A row's detail, as BI's duplicate-ID choice gives it.
 */
sealed class ItemDetail {
    data class Text(val text: String) : ItemDetail()
}

/**
 * A beneficiary among those sharing an ID: their name, age and gender; a click picks them.
 */
@Composable
fun BeneficiaryRow(name: String, age: ItemDetail, gender: String, onClick: () -> Unit) =
    BeneficiaryListItem(name, DisplayText.Raw((age as ItemDetail.Text).text), gender, onClick)
