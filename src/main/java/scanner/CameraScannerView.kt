package scanner

import androidx.camera.view.PreviewView

/**
 * The view a scanner screen shows the camera's picture in.
 */
typealias CameraScannerView = PreviewView
