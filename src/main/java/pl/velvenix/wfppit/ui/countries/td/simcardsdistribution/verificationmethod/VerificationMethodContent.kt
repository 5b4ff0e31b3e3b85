package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.verificationmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.chad.screens.ChadNavigationKeys
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TDSimcardsVerificationMethodScreen.VerificationMethodTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * Chad finds who collects the SIM cards by their ID document: its one way in is the document
 * scanner.
 */
@Composable
fun TDSimcardsVerificationMethodScreen.VerificationScreenContent() {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.scan_id_document)) {
            findNavController().navigate(ChadNavigationKeys.ShowChadDocumentScannerScreen(0))
        }
    }
}
