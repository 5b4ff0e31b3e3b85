package pl.velvenix.wfppit.ui.countries.pe.pridatia.verificationmethod

import composeutils.VerificationMethodColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.ui.components.ActionRow
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import theme.SpacingLocal
import verification.PEVerificationMethodViewModel

/**
 * The ways Peru's collector is looked up: their personal ID or their name. The content of
 * the screen (the verification method content's case 2);
 * the screen places it below the bar, and it keeps a further x7 from the bar.
 */
@Composable
fun PEVerificationMethodScreen.VerificationMethodScreenContent(viewModel: PEVerificationMethodViewModel) {
    val padding = PaddingValues(top = SpacingLocal.current.x7)
    val screen = this
    VerificationMethodColumn(padding) {
        ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { screen.onPersonalIdSelected() }
        ActionRow(null, R.drawable.document_gray_blue_accent_icon, getLocalizedString(R.string.name)) { screen.onNameSelected() }
    }
}

private fun PEVerificationMethodScreen.onPersonalIdSelected() = viewModel.onPersonalIdSelected()

private fun PEVerificationMethodScreen.onNameSelected() = viewModel.onNameSelected()
