/*
 * Shows one form page built from a SurveyPageItem: a title, a document-type dropdown, and three
 * text fields for the document number, first name and last name. Each field reads its value from
 * one of the item's MutableState holders and writes each change straight back into it. The item
 * therefore holds the answers, and whoever keeps the item reads them there after input.
 */
package survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.wfppit.productiontest.R

/**
 * One page of a form: a person's ID document (its type among those offered, its number) and name.
 */
data class SurveyPageItem(
    val title: String,
    val documents: List<DropdownItem>,
    val documentType: MutableState<DropdownItem?> = mutableStateOf(null),
    val documentNumber: MutableState<String> = mutableStateOf(""),
    val firstName: MutableState<String> = mutableStateOf(""),
    val lastName: MutableState<String> = mutableStateOf(""),
)

/**
 * Keeps no state of its own, so two pages given the same item show and edit the same answers.
 */
@Composable
fun SurveyPage(item: SurveyPageItem) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(item.title)
        // The selection is null until one of the item's documents is picked; the pick is written
        // into documentType.
        SimpleDropdown(label = stringResource(R.string.document_type), options = item.documents,
            placeholder = stringResource(R.string.select_document_type), selectedOption = item.documentType.value,
            onOptionSelected = { item.documentType.value = it })
        // The arguments are given by position: the value, then the change callback, then the
        // modifier. Each keystroke replaces documentNumber, which starts empty.
        OutlinedTextField(item.documentNumber.value, { item.documentNumber.value = it }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.document_number)) })
        OutlinedTextField(item.firstName.value, { item.firstName.value = it }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.first_name)) })
        OutlinedTextField(item.lastName.value, { item.lastName.value = it }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.last_name)) })
    }
}
