package pl.velvenix.wfppit.ui.countries.bi.pridatia.verificationmethod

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
import verification.VerificationMethodViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarTitle(text: String) {
    TopAppBar(title = { Text(text) })
}

/**
 * The collector looked up by name: no line of BI's flow names a household scanner for the view model's
 * other method (Haiti's) to open.
 */
@Composable
fun VerificationMethodScreen(viewModel: VerificationMethodViewModel) {
    Column(Modifier.fillMaxWidth().padding(top = 64.dp, start = 16.dp, end = 16.dp)) {
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.search_by_name)) { viewModel.onEnterDocumentNumberButtonClicked() }
    }
}
