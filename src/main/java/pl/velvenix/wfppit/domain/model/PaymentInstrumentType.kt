package pl.velvenix.wfppit.domain.model

import codified.CodifiedValue

/**
 * The kind of a payment instrument; stored in payment_instrument.type under the constant's name.
 */
enum class PaymentInstrumentType : CodifiedValue<String> {
    CARD,
    PIN,
    VOUCHER,
    TOKEN,
    DISBURSEMENT,
    VERIFICATION;

    override val code: String
        get() = name
}
