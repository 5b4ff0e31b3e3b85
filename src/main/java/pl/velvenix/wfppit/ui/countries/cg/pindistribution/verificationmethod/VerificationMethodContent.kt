package pl.velvenix.wfppit.ui.countries.cg.pindistribution.verificationmethod

import composeutils.VerificationMethodColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.productiontest.R
import qualatra.EmptyScreenViewModel
import app.ui.components.ActionRow
import pl.velvenix.wfppit.session.getLocalizedString

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerificationMethodTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * The ways the Republic of Congo's PIN distribution finds its collector: by the ID document, by name or by
 * the household card: the content of the screen (the lowered verification method content's
 * case 5; its rows' clicks open what they open).
 */
@Composable
fun VerificationMethodContent(viewModel: EmptyScreenViewModel, paddingValues: PaddingValues) {
    VerificationMethodColumn(paddingValues) {
        ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showDocumentScannerScreen)) }
        ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showSearchByNameScreen)) }
        ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name_or_household_id_search)) { viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showHouseholdScannerScreen)) }
    }
}
