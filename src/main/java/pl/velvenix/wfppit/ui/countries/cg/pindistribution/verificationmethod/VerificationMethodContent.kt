package pl.velvenix.wfppit.ui.countries.cg.pindistribution.verificationmethod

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
import androidx.navigation.ActionOnlyNavDirections
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import qualatra.EmptyScreenViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerificationMethodTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * The ways the Republic of Congo's PIN distribution finds its collector: by name, by the household
 * card, or by the ID document.
 */
@Composable
fun VerificationMethodContent(viewModel: EmptyScreenViewModel, paddingValues: PaddingValues) {
    Column(Modifier.fillMaxWidth().padding(paddingValues).padding(16.dp)) {
        ProceedButton(Modifier.fillMaxWidth().padding(bottom = 8.dp), stringResource(R.string.search_by_name)) {
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen))
        }
        ProceedButton(Modifier.fillMaxWidth().padding(bottom = 8.dp), stringResource(R.string.scan_household_card)) {
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showHouseholdScannerScreen))
        }
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.scan_id_title)) {
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showDocumentScannerScreen))
        }
    }
}
