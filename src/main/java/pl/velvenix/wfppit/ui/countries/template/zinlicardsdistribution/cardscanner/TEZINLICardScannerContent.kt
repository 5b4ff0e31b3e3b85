/*
 * Builds a card scanner screen from stock Material components and a CameraX PreviewView instead of
 * shared scanner widgets. All screen state comes from one object observed from viewModel.data. Its
 * isLoading drives the busy flag, scannedCodeLabel the description, and resume the choice between
 * the scan-again button and the manual-entry controls. Actions are forwarded to screen methods.
 * Manual entry keeps its text in composition and submits through screen.onCodeScanned, the same
 * path a camera scan takes. The camera is attached by calling screen.bindCamera with the
 * PreviewView when that view is created.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import buttons.ProceedButton
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.productiontest.R
import theme.ColorsLocal
import theme.SpacingLocal
import ui.overlay.LoadingOverlay

/**
 * hasCamera shows the two method buttons; showReadyState chooses the camera preview and allows
 * manual entry.
 */
@Composable
fun TEZINLICardScannerContent(
    screen: TEZINLICardScannerScreen,
    viewModel: TEZINLICardScannerViewModel,
    hasCamera: Boolean,
    showReadyState: Boolean
) {
    // viewModel.value is the initial state used until the LiveData emits. Each later emission
    // recomposes this function with the new state.
    val state = viewModel.data.observeAsState(viewModel.value).value
    val isScannerBusy = state.isLoading
    Box {
        // Camera preview when scanning by camera, NFC prompt otherwise
        if (showReadyState) {
            val context = LocalContext.current
            // The factory runs when the AndroidView enters composition, not on every
            // recomposition. Switching away from the camera and back creates a new PreviewView and
            // calls bindCamera again.
            AndroidView(factory = { PreviewView(context).also { screen.bindCamera(it) } }, modifier = Modifier.fillMaxSize())
        } else {
            // NFC prompt: a centred title over a centred details line.
            Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(stringResource(R.string.ready_scan_nfc), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.scan_nfc_details), textAlign = TextAlign.Center)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = SpacingLocal.current.x13),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (hasCamera) {
                Row {
                    // Each button sends a fixed ScannerMethodType; neither depends on which method
                    // is currently selected.
                    Button(onClick = { screen.onScanMethodSwitched(ScannerMethodType.CAMERA) }) { Text(stringResource(R.string.camera)) }
                    Button(onClick = { screen.onScanMethodSwitched(ScannerMethodType.NFC) }) { Text(stringResource(R.string.nfc)) }
                }
            }

            val description = state.scannedCodeLabel
            // The scanned-code label is hidden while loading and when scannedCodeLabel is null.
            if (description != null && !isScannerBusy) {
                Text(
                    text = description,
                    modifier = Modifier.padding(
                        horizontal = SpacingLocal.current.x5,
                        vertical = SpacingLocal.current.x8
                    ),
                    color = ColorsLocal.current.neutral10,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // With fill = true the spacer takes the leftover height, pushing the buttons below it
            // to the bottom.
            Spacer(modifier = Modifier.weight(1f, true))
            // Shown only when resume is false. The manual-entry block needs resume true, so the
            // two are never shown together.
            if (!state.resume && !isScannerBusy) {
                ProceedButton(
                    modifier = Modifier.padding(vertical = SpacingLocal.current.x4),
                    text = stringResource(R.string.scan_again),
                    onClick = { screen.onScanAgain() },
                )
            }
            // Manual entry needs both the camera background and resume. For example,
            // showReadyState true with resume false shows only scan-again.
            if (showReadyState && state.resume) {
                if (screen.isManualEntryVisible) {
                    // The typed number survives recompositions but is reset to empty whenever this
                    // branch leaves composition, such as when isManualEntryVisible turns false.
                    var number by remember { mutableStateOf("") }
                    Row(Modifier.fillMaxWidth().padding(SpacingLocal.current.x2), verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(number, { number = it }, Modifier.weight(1f), singleLine = true,
                            label = { Text(stringResource(R.string.enter_number_manually)) })
                        // Disabled for empty or whitespace-only input. Otherwise the raw text,
                        // untrimmed, is passed to onCodeScanned as if it had been scanned.
                        Button(onClick = { screen.onCodeScanned(number) }, enabled = number.isNotBlank()) {
                            Text(stringResource(android.R.string.ok))
                        }
                    }
                } else {
                    // Tapping only asks the screen to reveal the field; the field appears here
                    // once isManualEntryVisible reads true.
                    TextButton(modifier = Modifier.padding(SpacingLocal.current.x2), onClick = { screen.onEnterNumberManually() }) {
                        Text(stringResource(R.string.enter_number_manually))
                    }
                }
            }
        }
        // Last child of the Box, so while loading it covers the preview and all controls.
        LoadingOverlay(isScannerBusy)
    }
}
