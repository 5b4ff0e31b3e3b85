package pl.velvenix.wfppit.ui.teldatix.distribute

/**
 * How a code was read: by the camera or over NFC.
 */
enum class ScannerViewType {
    CAMERA,
    NFC,
}
