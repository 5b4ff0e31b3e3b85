package pl.velvenix.wfppit.domain.model

/**
 * Status of a payment instrument. PaymentInstrumentDaoImpl stores it by ordinal: the order
 * REPLACED, CURRENT, CANCELLED must stay.
 */
enum class PaymentInstrumentStatus {
    REPLACED,
    CURRENT,
    CANCELLED
}
