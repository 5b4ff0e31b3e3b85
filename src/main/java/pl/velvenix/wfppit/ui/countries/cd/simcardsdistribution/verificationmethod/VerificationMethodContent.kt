package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.verificationmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import ui.documentscanner.DocumentScannerNavigation
import ui.documentscanner.DocumentScannerRouteBase

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerificationMethodTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * DR Congo finds who collects a SIM card by their ID document: its one way in is the ID scanner.
 */
@Composable
fun VerificationMethodContent(viewModel: DocumentScannerRouteBase, paddingValues: PaddingValues) {
    Column(Modifier.fillMaxWidth().padding(paddingValues).padding(16.dp)) {
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.scan_id_document)) {
            viewModel.navigator.navigate(DocumentScannerNavigation.ShowDocumentScannerScreen())
        }
    }
}
