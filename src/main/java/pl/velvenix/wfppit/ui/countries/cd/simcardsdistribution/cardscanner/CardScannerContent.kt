package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import composeutils.Lowered
import pl.velvenix.wfppit.productiontest.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CardScannerTopBar(screen: CDSimcardsCardScannerScreen) {
    TopAppBar(
        title = { Text(stringResource(R.string.scan_card)) },
        navigationIcon = {
            IconButton(onClick = remember(screen) { ReleaseScannerAction(screen) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/**
 * The card scanner's content: its case of the lowered CardVerificationSuccessContent
 * draws the camera's picture (its PreviewView goes to ScannerStateHandler's action 1), the code read,
 * Scan again once a code was taken, the number typed instead, and the wait for the lookup.
 */
@Composable
internal fun CardVerificationSuccessContent(screen: CDSimcardsCardScannerScreen, viewState: CDSimcardsCardScannerViewState, paddingValues: PaddingValues) {
    Lowered.composable(app.ui.distribution.CardVerificationSuccessContent(screen = screen, screen2 = viewState))(paddingValues)
}
