/*
 * Stacks a camera box, which takes the height left over, above an optional label and the manual
 * entry row. The ScannerCamera is built in CameraScannerView's callback and handed to
 * setBarcodeScanner. Its barcode handler checks the latest resume value before forwarding a read,
 * while typed numbers are never gated.
 */
package scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton

/**
 * A code scanner: the camera's picture (its ScannerCamera handed to setBarcodeScanner), the code last
 * read, and the number typed by hand. Camera reads reach onBarcodeScanned only while resume is set.
 */
@Composable
fun CodeScannerView(
    modifier: Modifier,
    resume: Boolean,
    scannedCodeLabel: String?,
    setBarcodeScanner: (ScannerCamera) -> Unit,
    onBarcodeScanned: (ScannedBarcode) -> Unit,
    onCodeInserted: (String) -> Unit,
) {
    // The handler is set once, when the preview is created, and this lets it read the current
    // resume instead of the first composition's value; for example, when resume turns false,
    // forwarding pauses without rebuilding the camera.
    val scanning by rememberUpdatedState(resume)
    val lifecycleOwner = LocalLifecycleOwner.current
    Column(modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            CameraScannerView(LocalContext.current, lifecycleOwner) { previewView ->
                setBarcodeScanner(ScannerCamera(previewView.context, lifecycleOwner, previewView).also {
                    // Reads that arrive while scanning is false are dropped, not queued.
                    it.onBarcode = { barcode -> if (scanning) onBarcodeScanned(barcode) }
                    it.awaitCameraProvider()
                })
            }
        }
        // The label shows whatever resume is.
        scannedCodeLabel?.let { Text(it, Modifier.padding(16.dp)) }
        // Typed numbers reach onCodeInserted whatever resume is, already uppercased by the field.
        EnterNumberManuallyButton(Modifier.fillMaxWidth().padding(16.dp), null, stringResource(R.string.enter_number_manually), onCodeInserted)
    }
}
