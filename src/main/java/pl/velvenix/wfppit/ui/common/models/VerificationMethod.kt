package pl.velvenix.wfppit.ui.common.models

/**
 * How the beneficiary was identified for a verification: by household, by personal ID, by the
 * scope card read, or by fingerprint.
 */
enum class VerificationMethod {
    HOUSEHOLD,
    PERSONAL_ID,
    SCOPECARD,
    FINGERPRINT,
}
