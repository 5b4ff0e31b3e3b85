package pl.velvenix.wfppit.ui.countries.jo.pindistribution.verificationmethod

import composeutils.VerificationMethodColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import pinverificationmethod.JOPinVerificationMethodViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import app.ui.components.ActionRow
import pl.velvenix.wfppit.session.getLocalizedString

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JOPinVerificationMethodTopBar() {
    TopAppBar(title = { Text(R.string.verification_method.text()) })
}

/**
 * Jordan's PIN distribution finds the collector by their case number: the content of the
 * screen (the lowered verification method content's case 3; its row's click opens the case number
 * scanner).
 */
@Composable
fun JOPinVerificationMethodContent(viewModel: JOPinVerificationMethodViewModel, paddingValues: PaddingValues) {
    VerificationMethodColumn(paddingValues) {
        ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.case_number)) { viewModel.onScanCaseNumber() }
    }
}
