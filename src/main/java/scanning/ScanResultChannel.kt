package scanning

/**
 * The name the Lebanon return scanner gives the app's camera scanner: it waits for the camera to be
 * released (awaitCameraClosed) and turns the torch on and off.
 */
typealias ScanResultChannel = app.injection.ScannerCamera
