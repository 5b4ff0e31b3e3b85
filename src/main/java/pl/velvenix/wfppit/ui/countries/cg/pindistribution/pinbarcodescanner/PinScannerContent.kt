/*
 * Provides the PIN scanner's composables: a top bar whose back arrow uses the screen's view model
 * navigator, and a body that gets everything it acts on as callbacks. The body creates the camera
 * preview once and hands it out through onCameraCreate. It keeps the typed number in local state,
 * offers scan again only while the state has scanning paused, and turns the torch off when the
 * body leaves composition.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.components.CutieTopAppBar
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R

/**
 * The PIN scanner's top bar: its title and the way back.
 */
@Composable
internal fun PinScannerTopBar(screen: CGPinScannerScreen) {
    // Reads screen.viewModel when back is pressed, so the screen's view model must be set by then.
    CutieTopAppBar(title = stringResource(R.string.scan_pin), showBackButton = true,
        onBackPress = { screen.viewModel.navigator.navigateBack() })
}

/**
 * The camera's preview, the code last read, scan again once a code was read, and the PIN's number
 * typed instead.
 */
@Composable
internal fun PinScannerContent(
    state: CGPinScannerViewState,
    onCameraCreate: (PreviewView) -> Unit,
    onResumeCamera: () -> Unit,
    onTorchOff: () -> Unit,
    onCaptureCode: (String) -> Unit,
) {
    // With the constant key Unit, the effect never restarts, so onTorchOff runs only once, when
    // the content leaves composition.
    DisposableEffect(Unit) { onDispose { onTorchOff() } }
    // Held with remember rather than rememberSaveable, so the typed text is lost if the
    // composition is recreated. It is also not cleared after OK.
    var code by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(top = 64.dp)) {
        // The factory runs only when the AndroidView is first created, so onCameraCreate gets a
        // single preview. weight(1f) gives the preview whatever height the rows below leave over.
        AndroidView(factory = { PreviewView(it).also(onCameraCreate) }, modifier = Modifier.fillMaxWidth().weight(1f))
        // The code-read line appears only when the state carries a label.
        state.scannedCodeLabel?.let { Text(it, Modifier.padding(16.dp)) }
        // While resume is false, scanning is paused, so the scan again button is offered. It is
        // disabled during loading.
        if (!state.resume) {
            ProceedButton(Modifier.fillMaxWidth().padding(horizontal = 16.dp), stringResource(R.string.scan_again), !state.isLoading, onResumeCamera)
        }
        OutlinedTextField(value = code, onValueChange = { code = it }, modifier = Modifier.fillMaxWidth().padding(16.dp),
            label = { Text(stringResource(R.string.enter_number_manually)) })
        // Enabled only when the text has a non-space character and nothing is loading. The text is
        // trimmed before it is sent, so "  ab12 " becomes "ab12".
        ProceedButton(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), stringResource(R.string.ok_btn),
            code.isNotBlank() && !state.isLoading) { onCaptureCode(code.trim()) }
    }
}
