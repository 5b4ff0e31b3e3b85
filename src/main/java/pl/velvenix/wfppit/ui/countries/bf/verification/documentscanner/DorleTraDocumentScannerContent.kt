/*
 * Lays out the document scanner as a column. A camera preview takes the leftover height, then
 * comes an optional message, then a button for typing the number by hand. Each new preview view
 * gets a ScannerCamera, which is handed to onScannerCreated. Its barcode reads go to
 * onBarcodeScanned. Its plain code reads are wrapped with an unknown format so they reach the same
 * callback. Numbers typed by hand go to onCodeInserted instead.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import com.google.mlkit.vision.barcode.common.Barcode
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import theme.SpacingLocal

/**
 * Burkina Faso's ID document scanner (written from its screen): the camera's picture of the
 * document, the message of what was read, and the document's number typed by hand.
 */
@Composable
fun DorleTraDocumentScannerContent(
    state: DorleTraDocumentScannerViewState,
    onScannerCreated: (ScannerCamera) -> Unit,
    onBarcodeScanned: (ScannedBarcode) -> Unit,
    onCodeInserted: (String) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the preview whatever height the message and button leave over.
        Box(Modifier.weight(1f).fillMaxWidth()) {
            CameraScannerView(context, lifecycleOwner) { previewView ->
                onScannerCreated(ScannerCamera(context, lifecycleOwner, previewView).apply {
                    awaitCameraProvider()
                    onBarcode = onBarcodeScanned
                    onCode = { onBarcodeScanned(ScannedBarcode(it, Barcode.FORMAT_UNKNOWN)) }
                })
            }
        }
        // No message row is laid out while scannerMessage is null.
        state.scannerMessage?.let { Text(it, Modifier.padding(SpacingLocal.current.x4)) }
        EnterNumberManuallyButton(Modifier.fillMaxWidth().padding(SpacingLocal.current.x4), null,
            stringResource(R.string.enter_number_manually), onCodeInserted)
    }
}
