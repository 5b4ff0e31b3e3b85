package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner
import app.injection.ScannerCamera
import scannerui.CameraScannerView

/** Where a screen that provides it is handed the camera CameraScanner makes (its torch: the flash buttons). */
val LocalScannerCameraListener = staticCompositionLocalOf<((ScannerCamera) -> Unit)?> { null }

/**
 * The camera's picture, with every barcode it reads handed to onCodeScanned.
 */
@Composable
fun CameraScanner(context: Context, lifecycleOwner: LifecycleOwner, onCodeScanned: (String) -> Unit) {
    val onCamera = LocalScannerCameraListener.current
    CameraScannerView(context, lifecycleOwner) { previewView ->
        ScannerCamera(context, lifecycleOwner, previewView).apply {
            onBarcode = { onCodeScanned(it.code) }
            awaitCameraProvider()
            onCamera?.invoke(this)
        }
    }
}
