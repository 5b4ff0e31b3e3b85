package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import app.injection.ScannerCamera
import scannerui.CameraScannerView

/**
 * The camera's picture, with every barcode it reads handed to onCodeScanned.
 */
@Composable
fun CameraScanner(context: Context, lifecycleOwner: LifecycleOwner, onCodeScanned: (String) -> Unit) {
    CameraScannerView(context, lifecycleOwner) { previewView ->
        ScannerCamera(context, lifecycleOwner, previewView).apply {
            onBarcode = { onCodeScanned(it.code) }
            awaitCameraProvider()
        }
    }
}
