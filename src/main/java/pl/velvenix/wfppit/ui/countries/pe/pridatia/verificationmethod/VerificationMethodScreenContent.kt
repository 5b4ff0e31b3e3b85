package pl.velvenix.wfppit.ui.countries.pe.pridatia.verificationmethod

import composeutils.VerificationMethodColumn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.components.ActionRow
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.getLocalizedString
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import theme.spacing1
import theme.spacing4
import theme.spacing5
import verification.PEVerificationMethodViewModel

/**
 * The ways Peru's collector is looked up: their personal ID or their name. The first commit's content of
 * the screen (the verification method content's case 2, an (a) group left out: its body written here);
 * the screen hands it no padding, so it keeps below the bar by the bar's height.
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
