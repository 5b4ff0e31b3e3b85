/*
 * Draws the screen where the operator picks how to find the beneficiary: a fixed top bar and a
 * column of three tappable rows. Each row's click goes through a private extension on
 * LBVerificationMethodScreen. That extension forwards a Method constant to onMethodSelected on the
 * view model it reaches through the screen. The choice and everything after it are therefore
 * handled by the view model, not here.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.verificationmethod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.ui.components.ActionRow
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import theme.spacing1
import theme.spacing4
import theme.spacing5
import verificationmethod.LBVerificationMethodViewModel
import verificationmethod.LBVerificationMethodViewModel.Method

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VerificationMethodTopBar() {
    // stringResource reads the title at composition, so it follows the current configuration's
    // resources.
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * The ways of finding the beneficiary: the content of the screen (the verification method
 * content's case 6, in the screen's padded modifier).
 */
@Composable
internal fun LBVerificationMethodScreen.VerificationMethodScreenContent(modifier: Modifier, viewModel: LBVerificationMethodViewModel) {
    val padding = PaddingValues()
    // Names the extension receiver, so the row callbacks inside the Column lambda address the
    // screen explicitly and not whatever implicit receiver the ColumnScope would resolve first.
    val screen = this
    // The background comes before the padding, so the light-blue fill also covers the horizontal
    // spacing4 margins; children are separated by a spacing4 gap.
    Column(
        modifier = modifier.fillMaxSize()
            .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
            .padding(paddingValues = padding)
            .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
        verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
        horizontalAlignment = Alignment.Start,
    ) {
        // The label's own padding adds to the column gap: the space between the label and the
        // first row is spacing1 plus spacing4.
        Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
        // The rows appear in this order, and each maps to one Method: personal ID to ID_DOCUMENT,
        // name to NAME, household to HOUSEHOLD_ID.
        ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
        ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
        ActionRow(null, R.drawable.family_icon, getLocalizedString(R.string.household_name_or_household_id_search)) { screen.onHouseholdSelected() }
    }
}

private fun LBVerificationMethodScreen.onPersonalIdSelected() = viewModel.onMethodSelected(Method.ID_DOCUMENT)

private fun LBVerificationMethodScreen.onNameSelected() = viewModel.onMethodSelected(Method.NAME)

/**
 * The household row's label covers search by household name or ID, but both are sent as the single
 * HOUSEHOLD_ID method.
 */
private fun LBVerificationMethodScreen.onHouseholdSelected() = viewModel.onMethodSelected(Method.HOUSEHOLD_ID)
