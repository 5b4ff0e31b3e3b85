package scannerui

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.injection.ScannerCamera
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.productiontest.R
import ui.overlay.LoadingOverlay

// The scanner screens' shared pieces: the camera's picture, the NFC prompt, the choice between the
// two and the number typed by hand.

/**
 * The camera's picture; each new picture view goes to onPreviewView, which binds a camera to it for
 * the lifecycle owner.
 */
@Composable
fun CameraScannerView(context: Context, lifecycleOwner: LifecycleOwner, onPreviewView: (PreviewView) -> Unit) {
    AndroidView(factory = { PreviewView(context).also(onPreviewView) }, modifier = Modifier.fillMaxSize())
}

/**
 * The camera's picture whose reads (a barcode, or a printed code) go on as text: the CameraPreview the
 * JO and Syria scanners' content names, imported so (customviews' own, out, hands on a view instead).
 */
@Composable
fun TextCameraPreview(context: Context, lifecycleOwner: LifecycleOwner, onText: (String) -> Unit) {
    CameraScannerView(context, lifecycleOwner) { preview ->
        ScannerCamera(context, lifecycleOwner, preview).apply {
            awaitCameraProvider()
            onCode = onText
            onBarcode = { onText(it.code) }
            startBarcodeAnalysis()
        }
    }
}

@Composable
fun NfcScanInfo(modifier: Modifier, title: String, details: String) {
    Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(details, textAlign = TextAlign.Center)
    }
}

/**
 * The chosen method is the filled button.
 */
@Composable
fun ScannerMethodToggle(modifier: Modifier?, method: ScannerMethodType, onSelected: (ScannerMethodType) -> Unit, cameraLabel: String, nfcLabel: String) {
    Row(modifier ?: Modifier) {
        for ((type, label) in listOf(ScannerMethodType.CAMERA to cameraLabel, ScannerMethodType.NFC to nfcLabel)) {
            if (type == method) Button(onClick = { onSelected(type) }) { Text(label) } else OutlinedButton(onClick = { onSelected(type) }) { Text(label) }
        }
    }
}

/**
 * A field for the number, upper-cased as typed, and its OK, which hides the keyboard and hands the
 * number on.
 */
@Composable
fun EnterNumberManuallyButton(modifier: Modifier, icon: Int?, label: String, onNumber: (String) -> Unit) {
    var number by remember { mutableStateOf("") }
    val keyboard = LocalSoftwareKeyboardController.current
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(number, { number = it.uppercase() }, Modifier.weight(1f).testTag("enterNumber"), singleLine = true, label = { Text(label) })
        Button(onClick = { keyboard?.hide(); onNumber(number) }, enabled = number.isNotBlank()) { Text(stringResource(android.R.string.ok)) }
    }
}

/**
 * A scanner screen's body: the camera's picture, kept (at no size) while NFC is chosen so that the
 * screen's camera stays the one it bound, or the NFC prompt; the choice between the two where NFC
 * can be used, the last message, the number typed by hand and the screen's buttons.
 */
@Composable
fun ScannerBody(
    modifier: Modifier,
    method: ScannerMethodType?,
    nfcSupported: Boolean,
    onMethodSelected: (ScannerMethodType) -> Unit,
    camera: @Composable () -> Unit,
    message: String?,
    onNumber: (String) -> Unit,
    loading: Boolean,
    buttons: @Composable RowScope.() -> Unit,
) {
    Box(modifier.fillMaxSize()) {
        Box(if (method == ScannerMethodType.CAMERA) Modifier.fillMaxSize() else Modifier.size(0.dp)) { camera() }
        if (method == ScannerMethodType.NFC) {
            NfcScanInfo(Modifier.fillMaxSize(), stringResource(R.string.ready_scan_nfc), stringResource(R.string.scan_nfc_details))
        }
        Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            if (nfcSupported) {
                ScannerMethodToggle(null, method ?: ScannerMethodType.CAMERA, onMethodSelected, stringResource(R.string.camera), stringResource(R.string.nfc))
            }
            message?.let { Text(it, textAlign = TextAlign.Center, modifier = Modifier.padding(8.dp)) }
            Spacer(Modifier.weight(1f))
            EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually), onNumber)
            Row(Modifier.fillMaxWidth(), content = buttons)
        }
        LoadingOverlay(loading)
    }
}
