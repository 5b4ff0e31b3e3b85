/*
 * Renders the collector check from the state's name, role and household. Scan the ID hands control
 * to onContinueClicked. The name and document number typed into the two fields reach
 * onSubmitLabelClicked only when Verify is pressed. The typed values live in this composable's own
 * remembered state, not in DocumentVerificationState, so the caller sees them only through that
 * callback.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.documentverification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import verification.DocumentVerificationState

/**
 * The collector to check and their ID document: read by the scanner (Scan the ID), or the name and
 * number its label shows typed in and verified.
 */
@Composable
fun DocumentVerificationScreenCF(
    state: DocumentVerificationState,
    onContinueClicked: () -> Unit,
    onSubmitLabelClicked: (String, String) -> Unit,
) {
    // Plain remember keeps both fields across recompositions only; they start empty again whenever
    // this composable re-enters composition.
    val name = remember { mutableStateOf("") }
    val idNo = remember { mutableStateOf("") }
    Column(Modifier.padding(start = 16.dp, top = 72.dp, end = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LabelValueRow(stringResource(R.string.collector), "${state.fullName} (${state.beneficiaryRole})")
        LabelValueRow(stringResource(R.string.household_information), state.householdInfo)
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.cf_scan_id), onClick = onContinueClicked)
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.name)) })
        OutlinedTextField(idNo.value, { idNo.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.document_number)) })
        // Both strings are passed as typed, untrimmed and possibly empty; any check on them is
        // left to the callback.
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.verify)) { onSubmitLabelClicked(name.value, idNo.value) }
    }
}
