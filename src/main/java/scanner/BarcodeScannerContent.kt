/*
 * Lays out the camera preview above an optional read-code label, a field for typing a code and its
 * OK button. The preview's ScannerCamera is made when the PreviewView is created and handed out
 * through onScannerCreated. Camera reads go straight to onBarcodeScanned, and typed codes go to
 * onCodeInserted.
 */
package scanner

import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R

/**
 * A scanner's body: the camera's preview (its ScannerCamera handed to the screen, reading while
 * resume is set), the code last read, and the code typed instead.
 */
@Composable
fun BarcodeScannerContent(
    padding: PaddingValues,
    resume: Boolean,
    scannedCodeLabel: String?,
    onScannerCreated: (ScannerCamera) -> Unit,
    onBarcodeScanned: (ScannedBarcode) -> Unit,
    onCodeInserted: (String) -> Unit,
) {
    // Context and lifecycle owner are read here because the non-composable factory lambda cannot
    // read composition locals.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The typed text survives recomposition and is not cleared after OK, so the same code can be
    // sent again.
    var code by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(padding)) {
        // The factory runs once per view, so the handler assigned there is the onBarcodeScanned of
        // the composition that created it.
        AndroidView(
            factory = {
                PreviewView(it).also { preview ->
                    onScannerCreated(ScannerCamera(context, lifecycleOwner, preview).apply {
                        onBarcode = onBarcodeScanned
                        // The camera provider is requested after the barcode handler is assigned.
                        awaitCameraProvider()
                    })
                }
            },
            modifier = Modifier.fillMaxWidth().weight(1f),
        )
        // The label shows only while resume is false, and a null label shows nothing.
        if (!resume) scannedCodeLabel?.let { Text(it, Modifier.padding(16.dp)) }
        OutlinedTextField(value = code, onValueChange = { code = it }, modifier = Modifier.fillMaxWidth().padding(16.dp),
            label = { Text(stringResource(R.string.enter_number_manually)) })
        // OK is enabled only for non-blank text, and the text is trimmed but keeps its case; for
        // example, "  ab1 " is passed on as "ab1".
        ProceedButton(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), stringResource(R.string.ok_btn),
            code.isNotBlank()) { onCodeInserted(code.trim()) }
    }
}
