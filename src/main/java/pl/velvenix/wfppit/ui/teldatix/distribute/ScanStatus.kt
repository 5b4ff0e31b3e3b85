package pl.velvenix.wfppit.ui.teldatix.distribute

/**
 * What has been scanned so far in one distribution.
 */
enum class ScanStatus {
    BENEFICIARY_SCANNED,
    CARD_SCANNED,
    PIN_SCANNED,
}
