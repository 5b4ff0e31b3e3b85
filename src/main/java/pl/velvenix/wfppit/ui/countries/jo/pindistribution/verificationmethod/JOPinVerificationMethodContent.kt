package pl.velvenix.wfppit.ui.countries.jo.pindistribution.verificationmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.ProceedButton
import pinverificationmethod.JOPinVerificationMethodViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JOPinVerificationMethodTopBar() {
    TopAppBar(title = { Text(R.string.verification_method.text()) })
}

@Composable
fun JOPinVerificationMethodContent(viewModel: JOPinVerificationMethodViewModel, paddingValues: PaddingValues) {
    Column(Modifier.fillMaxWidth().padding(paddingValues).padding(16.dp)) {
        ProceedButton(Modifier.fillMaxWidth(), R.string.scan_case_number.text()) { viewModel.onScanCaseNumber() }
    }
}
