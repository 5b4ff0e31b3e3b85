package pl.velvenix.wfppit.session

/**
 * How a beneficiary's document is read: with the camera, or by typing its text.
 */
enum class BeneficiaryIdentificationScanningType {
    CAMERA,
    TEXT,
}
