package pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod

import composeutils.VerificationMethodColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.ActionOnlyNavDirections
import app.screens.MGPridaTiaScreens
import app.screens.ScreenViewModel
import pl.velvenix.wfppit.productiontest.R
import app.ui.components.ActionRow
import pl.velvenix.wfppit.session.getLocalizedString

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerificationMethodTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * Madagascar finds the collector by their personal ID, their name or the household card: the
 * content of the screen (the lowered verification method content's case 1; its rows' clicks open what
 * they open).
 */
@Composable
fun VerificationMethodContent(viewModel: ScreenViewModel, paddingValues: PaddingValues) {
    VerificationMethodColumn(paddingValues) {
        ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { viewModel.navigator.navigate(MGPridaTiaScreens.ShowDocumentScannerScreen(0)) }
        ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen)) }
        ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name)) { viewModel.navigator.navigate(MGPridaTiaScreens.ShowHouseholdScannerScreen(0)) }
    }
}
