package pl.velvenix.wfppit.domain.model

/**
 * Stored by name in the disbursement_transaction table.
 */
enum class TransactionState {
    REQUESTED,
    PARTIALLY_DISTRIBUTED,
    DISTRIBUTED,
    FINAL_CHECKED,
    UNKNOWN
}
