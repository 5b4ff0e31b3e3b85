package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.verificationmethod

import composeutils.VerificationMethodColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R
import ui.documentscanner.DocumentScannerNavigation
import ui.documentscanner.DocumentScannerRouteBase
import app.ui.components.ActionRow
import pl.velvenix.wfppit.session.getLocalizedString

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerificationMethodTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * DR Congo finds who collects a SIM card by their ID document: its one way in is the ID scanner. The
 * content of the screen (the lowered verification method content's last case; its row's click opens the
 * scanner).
 */
@Composable
fun VerificationMethodContent(viewModel: DocumentScannerRouteBase, paddingValues: PaddingValues) {
    VerificationMethodColumn(paddingValues) {
        ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { viewModel.navigator.navigate(DocumentScannerNavigation.ShowDocumentScannerScreen()) }
    }
}
