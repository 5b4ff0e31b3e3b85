package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import inputs.DocumentAddEdit
import inputs.InputTextField
import pl.velvenix.wfppit.productiontest.R
import yn.LorraTraUiState

/**
 * The Central African Republic's ID form (CFLorraTraScreen): who the ID is for, the document type
 * and number, and the button that adds it.
 */
@Composable
fun CardScannerContent(state: LorraTraUiState, onAddIdClicked: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LabelValueRow(stringResource(R.string.collector), "${state.beneficiaryFullName} (${state.beneficiaryRole})")
        LabelValueRow(stringResource(R.string.household_information), state.householdInfo)
        state.documentType?.let { DocumentAddEdit(it) }
        state.documentNumber?.let { InputTextField(it) }
        Spacer(Modifier.weight(1f))
        ProceedButton(Modifier.fillMaxWidth(), state.addIdButtonText, onClick = onAddIdClicked)
    }
}
