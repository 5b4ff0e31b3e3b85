package pl.velvenix.design.components.scanner

/** How a scanner screen reads a card: through the camera or over NFC. */
enum class ScannerMethodType {
    CAMERA,
    NFC
}
