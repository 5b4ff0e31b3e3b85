package camera

import android.content.Context
import androidx.camera.view.LifecycleCameraController
import androidx.lifecycle.LifecycleOwner

/**
 * The camera that CameraPreview starts for its owner's lifecycle and unbinds when the preview goes
 * (over CameraX's LifecycleCameraController).
 */
class CameraController(context: Context) {
    val controller = LifecycleCameraController(context)
    var lifecycleOwner: LifecycleOwner? = null

    fun startCamera() = lifecycleOwner?.let { controller.bindToLifecycle(it) }

    fun unbind() = controller.unbind()
}
