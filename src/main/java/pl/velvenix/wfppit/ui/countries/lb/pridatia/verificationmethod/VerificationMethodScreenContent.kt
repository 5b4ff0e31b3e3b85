package pl.velvenix.wfppit.ui.countries.lb.pridatia.verificationmethod

import androidx.compose.foundation.layout.Arrangement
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
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import verificationmethod.LBVerificationMethodViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerificationMethodTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * One button a way of finding the beneficiary.
 */
@Composable
fun VerificationMethodScreenContent(modifier: Modifier, viewModel: LBVerificationMethodViewModel) {
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        viewModel.methods.forEach { method ->
            ProceedButton(Modifier.fillMaxWidth(), stringResource(method.labelRes)) { viewModel.onMethodSelected(method) }
        }
    }
}
