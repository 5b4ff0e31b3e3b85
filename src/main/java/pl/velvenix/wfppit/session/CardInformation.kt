package pl.velvenix.wfppit.session

/**
 * A card detail shown when a card is verified.
 */
enum class CardInformation {
    HOUSEHOLD_ID,
    BATCH,
    BOX,
    SEQUENCE,
    REFERENCE_NUMBER,
}
