package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import scannerui.EnterNumberManuallyButton
import widgets.ScannerOverlay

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
 * The camera's picture, in which the SIM card's barcode is read, under the scanner's frame.
 */
@Composable
internal fun CardScannerContent(screen: CDSimcardsCardScannerScreen, paddingValues: PaddingValues) {
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context -> PreviewView(context).also(ScannerStateHandler(screen, 1)) },
        )
        ScannerOverlay(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Over the camera (the card scanner's case of the lowered CardVerificationSuccessContent): the code
 * read, Scan again once a code was taken, the number typed instead, and the wait for the lookup.
 */
@Composable
internal fun CardVerificationSuccessContent(screen: CDSimcardsCardScannerScreen, viewState: CDSimcardsCardScannerViewState, paddingValues: PaddingValues) {
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 96.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {

            if (viewState.scannedCodeLabel != null && !viewState.isLoading) {
                Text(
                    text = viewState.scannedCodeLabel, modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 32.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            if (!viewState.screenResume && !viewState.isLoading) {
                ProceedButton(
                    text = stringResource(R.string.scan_again),
                    onClick = remember(screen) { ScannerStateAction(screen, 0) }
                )
            }
            EnterNumberManuallyButton(Modifier.padding(32.dp), null, stringResource(R.string.enter_number_manually),
                remember(screen) { InsertedCodeHandler(screen) })
        }

        if (viewState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }
    }
}
