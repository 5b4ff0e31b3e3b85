package pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R

/**
 * The SIM card verification's title bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardVerificationToolbar() {
    TopAppBar(title = { Text(stringResource(R.string.sim_card_verification_title)) })
}

/**
 * The site the user verifies at, and the start of a household's verification; the site shows in
 * the body when the toolbar does not hold it.
 */
@Composable
fun CardVerificationContent(
    viewState: SOSimCardVerificationStartingViewState,
    onStartVerification: () -> Unit,
    showToolbarHeader: Boolean,
) {
    Column(Modifier.fillMaxSize().padding(top = 72.dp, start = 16.dp, end = 16.dp)) {
        if (!showToolbarHeader) {
            Text(viewState.currentVerificationSiteName.orEmpty())
        }
        ProceedButton(text = stringResource(R.string.so_start_verification), onClick = onStartVerification)
    }
}
