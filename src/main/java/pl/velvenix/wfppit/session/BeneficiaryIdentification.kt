/*
 * Holds beneficiary identification settings that kotlinx.serialization decodes, with any absent
 * key falling back to its constructor default.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * By default, manual input may contain only ASCII letters and digits, and the pattern also matches
 * an empty string.
 */
@Serializable
data class BeneficiaryIdentification(
    val beneficiaryIdentificationScanningType: BeneficiaryIdentificationScanningType = BeneficiaryIdentificationScanningType.CAMERA,
    val identificationKeyboardType: Int = 1,
    val manualIdentificationRegex: String = "[a-zA-Z0-9]*",
    val additionalBarcodeValidationRegexp: String? = null,
    val ocrTextPatternRegex: String? = null,
    val qrCodeDocumentIDExtrapolationRegex: String? = null
)
