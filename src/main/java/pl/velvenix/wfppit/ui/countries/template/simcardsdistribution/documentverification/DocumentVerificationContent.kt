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
 * scanner with them; Cancel goes back to the search (declared nowhere; written from the screen's
 * call and the R8 content hub's case for this screen, whose witness and edit-ID ways lead to
 * screens not in the build).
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
        CancelButton(text = stringResource(R.string.cancel_text), onClick = { viewModel.navigator.navigateUp() })
    }
}
