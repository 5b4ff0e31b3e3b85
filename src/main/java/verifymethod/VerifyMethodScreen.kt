/*
 * Lays out Burkina Faso's verification method screen as a padded column: a heading and three
 * action rows. Each row forwards its click to one BFCardsDistributionVerifyMethodViewModel method,
 * which navigates with an empty Bundle. The top bar is a separate composable that shows only the
 * title.
 */
package verifymethod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ActionRow
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal

/**
 * The verification methods of Burkina Faso's scope card distribution (the personal ID, the name, the
 * household), each row opening its step.
 */
@Composable
fun VerifyMethodScreen(viewModel: BFCardsDistributionVerifyMethodViewModel, modifier: Modifier) {
    // Padding and the gap between rows come from SpacingLocal, so they follow the current theme's
    // spacing scale.
    Column(
        modifier = modifier.padding(top = SpacingLocal.current.x7, start = SpacingLocal.current.x4, end = SpacingLocal.current.x4),
        verticalArrangement = Arrangement.spacedBy(SpacingLocal.current.x4),
    ) {
        Text(text = stringResource(R.string.search_by_with_colon))
        ActionRow(icon = R.drawable.ic_personal_id, text = stringResource(R.string.personal_id)) {
            viewModel.onPersonalIdClick()
        }
        ActionRow(icon = R.drawable.person_blue_icon, text = stringResource(R.string.name)) {
            viewModel.onNameClick()
        }
        // This row reuses the personal ID icon, yet its click opens the household scanner through
        // onHouseholdClick.
        ActionRow(icon = R.drawable.ic_personal_id, text = stringResource(R.string.household_name_or_household_id_search)) {
            viewModel.onHouseholdClick()
        }
    }
}

@Composable
fun VerifyMethodTopBar() {
    // The title is static; the bar has no navigation or action icons.
    TopAppBar(title = { Text(text = stringResource(R.string.verification_method)) })
}
