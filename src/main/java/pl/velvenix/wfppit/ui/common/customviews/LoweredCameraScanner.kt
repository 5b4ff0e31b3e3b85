package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner
import composeutils.Lowered

/**
 * How a screen binds its own camera to the picture, where it hands the lowered content one (the pit-2 return
 * scanner: its torch and its scanning while it takes codes act on that camera).
 */
val LocalPreviewViewListener = staticCompositionLocalOf<((PreviewView) -> Unit)?> { null }

/** The camera's picture as the lowered return scanners' content calls it: every code read goes to onCodeScanned. */
fun CameraScannerView(context: Context, lifecycleOwner: LifecycleOwner, onCodeScanned: (String) -> Unit, composer: Composer, changed: Int) =
    Lowered.call(composer) {
        val bindCamera = LocalPreviewViewListener.current
        if (bindCamera != null) scannerui.CameraScannerView(context, lifecycleOwner, bindCamera)
        else CameraScanner(context, lifecycleOwner, onCodeScanned)
    }
