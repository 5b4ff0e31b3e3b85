package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens.factory.LorraTraState
import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.design.components.input.LabeledTextField

/**
 * The ID form's content: who collects (full name, birth date, household), the document type and
 * its number.
 */
@Composable
fun CardVerificationContent(state: LorraTraState) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(state.beneficiaryFullName, style = MaterialTheme.typography.titleMedium)
        Text(state.dateOfBirth, style = MaterialTheme.typography.bodyMedium)
        Text(state.householdInfo, style = MaterialTheme.typography.bodyMedium)
        SimpleDropdown(
            label = state.documentsDropdown.labelText,
            options = state.documentsDropdown.options,
            placeholder = state.documentsDropdown.hint,
            selectedOption = state.documentsDropdown.selectedOption.value,
            onOptionSelected = state.documentsDropdown.onItemSelection,
        )
        LabeledTextField(
            label = state.documentNumberInputState.label,
            value = state.documentNumberInputState.value.value,
            onValueChange = state.documentNumberInputState.onValueChanged,
            isError = state.documentNumberInputState.isErrorState.value,
        )
    }
}
