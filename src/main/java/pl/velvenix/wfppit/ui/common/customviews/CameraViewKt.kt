package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.view.View
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import camera.CameraController
import theme.LocalColors
import theme.LocalShapes
import threads.Threads

@Composable
fun CameraPreview(context: Context,
                  lifecycleOwner: LifecycleOwner,
                  onQr: ((View) -> Unit)?) {
    if (LocalInspectionMode.current) {
        CameraPlaceholder()
    } else {
        // The controller is created once and bound to the given lifecycle owner
        val previewView =
            remember {
                CameraController(context).apply {
                    // This runs inside remember during composition, so the check applies to the
                    // composition thread, once per remembered controller.
                    Threads.checkMainThread()
                    this.lifecycleOwner = lifecycleOwner
                    startCamera()
                }
            }

        // The factory runs when the PreviewView is created, not on each recomposition, so onQr
        // receives each new view once, after its controller is already attached.
        AndroidView(
            factory = { viewContext ->
                PreviewView(viewContext).also {
                    it.controller = previewView.controller
                    onQr?.invoke(it)
                }
            },
            modifier = Modifier.fillMaxSize(),

            onRelease = {
                previewView.unbind()
            }
        )
    }
}

/**
 * Full-size blue20 box with a centred white label, drawn in place of the camera when
 * LocalInspectionMode is true.
 */
@Composable
fun CameraPlaceholder() {
    Column(
        modifier =
        Modifier.fillMaxSize()
            .background(LocalColors.current.blue20),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "Camera placeholder",
            modifier =
            Modifier.fillMaxWidth()
                .background(LocalColors.current.blue20),
            color = LocalColors.current.white,
            textAlign = TextAlign.Center,
            style = LocalShapes.current.labelLarge,
        )
    }
}
