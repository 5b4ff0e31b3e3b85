package pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.wrappers.LabelValueRow
import pl.velvenix.design.components.dropdown.SimpleDropdown
import pl.velvenix.design.components.input.LabeledTextField
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.DocumentHelper
import zwaddeditid.ZWLorraTraState

/** The names Zimbabwe's ID form reads the document types by. */
internal fun DocumentHelper.getDocument(id: String): Document? = findDocument(id)

internal val Document.nameResId: Int get() = nameRes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZWLorraTraTopBar(state: ZWLorraTraState, onBackClick: () -> Unit) {
    TopAppBar(title = { Text(state.title) }, navigationIcon = {
        IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
    })
}

/**
 * The collector, the document type and number; Save once both are given.
 */
@Composable
fun ZWLorraTraContent(state: ZWLorraTraState, paddingValues: PaddingValues, onSaveClick: () -> Unit) {
    val type = state.documentTypeField ?: return
    val number = state.documentNumberField ?: return
    Column(Modifier.padding(paddingValues).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.beneficiaryFullName)
        LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
        SimpleDropdown(label = type.label, options = type.options, placeholder = type.hint, selectedOption = type.selectedItem.value,
            onOptionSelected = type.onSelectionChange)
        LabeledTextField(modifier = Modifier.testTag("documentNumberInputTag"), label = number.label, value = number.text.value,
            onValueChange = number.onValueChange, isError = number.isError.value)
        Spacer(Modifier.weight(1f))
        Button(onClick = onSaveClick, modifier = Modifier.fillMaxWidth(),
            enabled = type.selectedItem.value != null && number.isError.value == false) { Text(stringResource(R.string.save)) }
    }
}
