/*
 * Binds the scan_camera_box layout: its root and the camera preview view that shows the camera's
 * picture. inflate builds both.
 */
package pl.velvenix.wfppit.productiontest.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.productiontest.R

/**
 * The camera box of a scanner screen (scan_camera_box): the camera's picture.
 */
class ScanCameraBoxBinding(private val rootView: View, val cameraScannerView: PreviewView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScanCameraBoxBinding {
            val root = inflater.inflate(R.layout.scan_camera_box, parent, attachToParent)
            // The !! throws a NullPointerException that gives no id when the preview is absent.
            // getRoot returns the root as a plain View, with no cast.
            return ScanCameraBoxBinding(root, ViewBindings.findChildViewById(root, R.id.cameraScannerView)!!)
        }
    }
}
