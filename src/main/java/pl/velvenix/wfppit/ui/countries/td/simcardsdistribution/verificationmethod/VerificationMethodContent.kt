package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.verificationmethod

import composeutils.VerificationMethodColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import app.chad.screens.ChadNavigationKeys
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.foundation.layout.PaddingValues
import app.ui.components.ActionRow
import pl.velvenix.wfppit.session.getLocalizedString

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TDSimcardsVerificationMethodScreen.VerificationMethodTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * Chad finds who collects the SIM cards by their ID document: its one way in is the document scanner. The
 * content of the screen (the lowered verification method content's case 2; its row's click opens the
 * scanner); the screen's column pads it.
 */
@Composable
fun TDSimcardsVerificationMethodScreen.VerificationScreenContent() {
    val paddingValues = PaddingValues()
    VerificationMethodColumn(paddingValues) {
        ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { findNavController().navigate(ChadNavigationKeys.ShowChadDocumentScannerScreen(0)) }
    }
}
