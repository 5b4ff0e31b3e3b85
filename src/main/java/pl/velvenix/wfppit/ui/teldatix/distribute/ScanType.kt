package pl.velvenix.wfppit.ui.teldatix.distribute

/**
 * What the distribute flow's scanner is reading: a beneficiary's document, a card, a PIN, a card
 * mailer or a document to associate with the beneficiary (unique identifier).
 */
enum class ScanType {
    VERIFICATION_METHOD_DOCUMENT_SCAN,
    BENEFICIARY_IDENTIFICATION_SCAN,
    CARD_SCAN,
    PIN_SCAN,
    CARD_MAILER_SCAN,
    UNIQUE_IDENTIFIER_SCAN;

    companion object {
        /** The scans a card's NFC chip may answer. */
        val nfcTypes = setOf(CARD_SCAN)
    }
}
