package pl.velvenix.wfppit.ui.countries.pe.pridatia.verificationmethod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ActionRow
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal
import verification.PEVerificationMethodViewModel

/**
 * The ways Peru's collector is looked up: their name or their personal ID.
 */
@Composable
fun VerificationMethodScreenContent(viewModel: PEVerificationMethodViewModel) {
    Column(
        modifier = Modifier.fillMaxSize().padding(top = SpacingLocal.current.x7, start = SpacingLocal.current.x4, end = SpacingLocal.current.x4),
        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4),
    ) {
        Text(text = stringResource(R.string.search_by_with_colon))
        ActionRow(icon = R.drawable.ic_search_by_fields, text = stringResource(R.string.name)) { viewModel.onNameSelected() }
        ActionRow(icon = R.drawable.ic_personal_id, text = stringResource(R.string.personal_id)) { viewModel.onPersonalIdSelected() }
    }
}
