/*
 * Wraps the scanner camera for Compose. AndroidCameraScannerView creates a ScannerCamera once the
 * preview exists, wires its barcode callback and hands the camera to the caller. An effect keyed
 * on isScanning then switches fallback analysis on or off. The top bar and the manual entry button
 * are thin wrappers that only forward their arguments.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton

// The household scanner's pieces: its bar, the camera reading codes and the code typed by hand.

val ScannedBarcode.value: String get() = code

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(title: String, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(painterResource(R.drawable.back_arrow_blue_icon), null) } },
    )
}

/**
 * The camera's picture; the scanner made for it goes to onScannerViewCreated, and the codes it reads
 * while isScanning to onBarcodeFound.
 */
@Composable
fun AndroidCameraScannerView(
    modifier: Modifier,
    isScanning: Boolean,
    onScannerViewCreated: (ScannerCamera) -> Unit,
    onBarcodeFound: (ScannedBarcode) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // A one-slot array is remembered across recompositions, so the effect can reach the camera
    // without setting it causing a recomposition. It stays null until the preview exists, and the
    // effect's ?. skips the call until then.
    val scanner = remember { arrayOfNulls<ScannerCamera>(1) }
    Box(modifier) {
        CameraScannerView(context, lifecycleOwner) { preview ->
            scanner[0] = ScannerCamera(context, lifecycleOwner, preview).apply {
                // onBarcodeFound is captured only when the camera is created; a different lambda
                // passed on a later recomposition does not replace it.
                onBarcode = onBarcodeFound
                awaitCameraProvider()
            }.also(onScannerViewCreated)
        }
    }
    // Reruns only when isScanning changes. If the camera does not exist yet, that run does
    // nothing, and the flag takes effect at its next change.
    LaunchedEffect(isScanning) {
        if (isScanning) scanner[0]?.startFallbackAnalysis() else scanner[0]?.stopFallbackAnalysis()
    }
}

@Composable
fun SeamatScannerInput(modifier: Modifier, onCodeInserted: (String) -> Unit, labelText: String) =
    EnterNumberManuallyButton(modifier, null, labelText, onCodeInserted)
