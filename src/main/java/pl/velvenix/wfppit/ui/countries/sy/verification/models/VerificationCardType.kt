package pl.velvenix.wfppit.ui.countries.sy.verification.models

/**
 * What the record's card is known to be: its status correct or not, or its payment instrument.
 */
enum class VerificationCardType {
    CARD_CORRECT_STATUS,
    CARD_INCORRECT_STATUS,
    CARD_CORRECT_IP,
}
