package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import buttons.CancelButton
import buttons.ProceedButton
import documentverification.DocumentVerificationState
import documentverification.DocumentVerificationViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsLorraTraOperationType

/**
 * The ID check's title (declared nowhere; written from the screen's call), with a way back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentVerificationTopBar(state: DocumentVerificationState, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(state.beneficiaryFullName) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
    )
}

/**
 * Who was picked (role, name, household) and Scan ID document, which opens the collector's ID
 * scanner with them; a collector who did not bring the ID on record goes on with witnesses (the
 * witness form) or the ID edited (the ID form); Cancel goes back to the search (declared nowhere;
 * written from the screen's call and the R8 content hub's case for this screen).
 */
@Composable
fun DocumentVerificationContent(state: DocumentVerificationState, paddingValues: PaddingValues, viewModel: DocumentVerificationViewModel) {
    Column(Modifier.padding(paddingValues).padding(16.dp)) {
        Text(state.householdRole)
        Text(state.beneficiaryFullName)
        Text(state.householdInfo)
        ProceedButton(text = stringResource(R.string.scan_id_document), onClick = {
            viewModel.navigator.navigate(R.id.showDocumentScannerScreen, bundleOf("templateGalroViaTeldaTixData" to viewModel.flowData))
        })
        Text(stringResource(R.string.no_id_message_document_in_system))
        ProceedButton(text = stringResource(R.string.add_witness), onClick = {
            viewModel.navigator.navigate(R.id.showDravoDorScreen, bundleOf("templateSimcardsTeldaTixData" to viewModel.flowData))
        })
        ProceedButton(text = stringResource(R.string.edit_id), onClick = {
            viewModel.navigator.navigate(R.id.showLorraTraScreen,
                bundleOf("templateSimcardsTeldaTixData" to viewModel.flowData, "operationType" to TESimcardsLorraTraOperationType.EDIT))
        })
        CancelButton(text = stringResource(R.string.cancel_text), onClick = { viewModel.navigator.navigateUp() })
    }
}
