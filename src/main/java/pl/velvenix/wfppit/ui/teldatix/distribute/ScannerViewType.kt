package pl.velvenix.wfppit.ui.teldatix.distribute

/** The view a scanner screen shows: the camera preview or the wait for an NFC card. */
enum class ScannerViewType {
    CAMERA,
    NFC,
}
