package pl.velvenix.wfppit.session

/**
 * A field of a card that a country's configuration asks to show next to it.
 */
enum class CardInformation {
    HOUSEHOLD_ID,
    BATCH,
    BOX,
    SEQUENCE,
    REFERENCE_NUMBER,
}
