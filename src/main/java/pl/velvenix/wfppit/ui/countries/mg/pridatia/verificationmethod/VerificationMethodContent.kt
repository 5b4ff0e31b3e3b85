package pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod

import androidx.compose.foundation.layout.Arrangement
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
import app.screens.MGPridaTiaScreens
import app.screens.ScreenViewModel
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerificationMethodTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * Madagascar finds the collector by their personal ID, their name or the household card (the rows of the
 * first commit's lowered content, their clicks the hubs' cases for them).
 */
@Composable
fun VerificationMethodContent(viewModel: ScreenViewModel, paddingValues: PaddingValues) {
    Column(Modifier.fillMaxWidth().padding(paddingValues).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.personal_id)) {
            viewModel.navigator.navigate(MGPridaTiaScreens.ShowDocumentScannerScreen(0))
        }
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.name)) {
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen))
        }
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.scan_household_id)) {
            viewModel.navigator.navigate(MGPridaTiaScreens.ShowHouseholdScannerScreen(0))
        }
    }
}
