/*
 * Lays out the scanner body as a stack: the camera view fills the box, the overlay is drawn above
 * it, and a column on top holds the caption (if any) and the manual-entry button. Once the camera
 * view hands back its preview, a ScannerCamera is built around it and given to onInitialized, so
 * the caller can drive it later. Every barcode it reads goes to onScanResult, and every typed
 * number goes to onCodeInserted.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import widgets.ScannerOverlay

/**
 * The card scanner's body: the camera's picture (its ScannerCamera handed to the screen once made),
 * the caption of the code last read and the number typed by hand.
 */
@Composable
fun CameraPreview(
    modifier: Modifier,
    isScanning: Boolean,
    scannedIdCaption: String?,
    onInitialized: (ScannerCamera) -> Unit,
    onScanResult: (ScannedBarcode) -> Unit,
    onCodeInserted: (String) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    Box(modifier.fillMaxSize()) {
        CameraScannerView(context, lifecycleOwner) { preview ->
            onInitialized(ScannerCamera(context, lifecycleOwner, preview).apply {
                awaitCameraProvider()
                onBarcode = onScanResult
                // isScanning is the value held when this callback runs, so a later change is not
                // seen here; starting or stopping analysis afterwards is up to whoever holds the
                // ScannerCamera passed to onInitialized.
                if (isScanning) startBarcodeAnalysis()
            })
        }
        // Box draws its children in order, so the overlay sits over the camera picture and under
        // the caption and button.
        ScannerOverlay(Modifier.fillMaxSize())
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            scannedIdCaption?.let { Text(it, Modifier.padding(16.dp)) }
            // The weighted spacer takes all the leftover height, which keeps the caption at the
            // top and the button at the bottom.
            Spacer(Modifier.weight(1f))
            EnterNumberManuallyButton(Modifier.padding(16.dp), null, stringResource(R.string.enter_number_manually), onCodeInserted)
        }
    }
}
