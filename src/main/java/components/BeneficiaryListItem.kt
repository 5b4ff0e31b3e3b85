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
    // the names MR's card check reads them by
    val title get() = lastName
    val value get() = dob
    val subtitle get() = idData
    // the names MR's duplicate-ID choice reads them by
    val household get() = dob
    val role get() = idData
    // the names BI's card check and duplicate-ID choice read them by
    val label get() = lastName
    val documentLabel get() = idData
    val age get() = dob
    val gender get() = idData
}

/**
 * A beneficiary as BI's duplicate-ID choice gives it: their name, age and gender.
 */
fun BeneficiaryItem(id: String, name: String, age: Int, gender: String) =
    BeneficiaryItem(id = id, lastName = name, dob = age.toString(), idData = gender)

/**
 * A beneficiary as MR's duplicate-ID choice gives it: their household, name and role.
 */
@JvmName("householdBeneficiaryItem")
fun BeneficiaryItem(id: String, household: String, name: String, role: String?) =
    BeneficiaryItem(id = id, lastName = name, dob = household, idData = role.orEmpty())

/**
 * A detail as MR's card check gives it: a title, a value and a subtitle, either of the last two absent.
 */
fun BeneficiaryItem(id: String, title: String, value: String?, subtitle: String?) =
    BeneficiaryItem(id = id, lastName = title, dob = value.orEmpty(), idData = subtitle.orEmpty())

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
