package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.verificationmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import app.chad.screens.ChadNavigationKeys
import pl.velvenix.wfppit.productiontest.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import app.ui.components.ActionRow
import pl.velvenix.wfppit.session.getLocalizedString
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal
import theme.spacing1
import theme.spacing4
import theme.spacing5

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TDSimcardsVerificationMethodScreen.VerificationMethodTopBar() {
    TopAppBar(title = { Text(stringResource(R.string.verification_method)) })
}

/**
 * Chad finds who collects the SIM cards by their ID document: its one way in is the document scanner. The
 * first commit's content of the screen (the lowered verification method content's case 2, an (a) group left
 * out: its body written here; its row's click, declared nowhere, opens the scanner); the screen's column pads it.
 */
@Composable
fun TDSimcardsVerificationMethodScreen.VerificationScreenContent() {
    val paddingValues = PaddingValues()
    Column(
        modifier = Modifier.fillMaxSize()
            .background(color = ColorsLocal.current.lightBlue, shape = RectangleShape)
            .padding(paddingValues = paddingValues)
            .padding(start = SpacingLocal.current.spacing4, end = SpacingLocal.current.spacing4),
        verticalArrangement = Arrangement.spacedBy(space = SpacingLocal.current.spacing4),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = getLocalizedString(R.string.search_by_with_colon), modifier = Modifier.padding(top = SpacingLocal.current.spacing5, bottom = SpacingLocal.current.spacing1), style = ShapesLocal.current.labelLarge)
        ActionRow(null, R.drawable.document_blue_icon, getLocalizedString(R.string.personal_id)) { findNavController().navigate(ChadNavigationKeys.ShowChadDocumentScannerScreen(0)) }
    }
}
