package pl.velvenix.wfppit.domain.model

import codified.CodifiedValue
import pl.velvenix.domain.common.types.ItemType

/**
 * The sub type of a payment instrument; stored and kept in the session under its code (the
 * constant's name). The home menu picks labels by ordinal: SCOPECARD must stay 4th and
 * SCOPECARD_LIGHT 6th (0-based). itemType is the PIT2 item type the session switches to with it.
 */
enum class PaymentInstrumentSubType(val type: PaymentInstrumentType, val itemType: ItemType?) :
    CodifiedValue<String> {
    BANK_CARD(PaymentInstrumentType.CARD, ItemType.BANK_CARD),
    PIN(PaymentInstrumentType.PIN, ItemType.PIN),
    SCOPECARD_PIN(PaymentInstrumentType.PIN, ItemType.PIN),
    SIMCARD(PaymentInstrumentType.CARD, ItemType.SIMCARD),
    SCOPECARD(PaymentInstrumentType.CARD, ItemType.SCOPECARD),
    E_VOUCHER(PaymentInstrumentType.VOUCHER, ItemType.VOUCHER),
    SCOPECARD_LIGHT(PaymentInstrumentType.CARD, ItemType.SCOPECARD_LIGHT),
    VIBES_CARD(PaymentInstrumentType.CARD, ItemType.VIBES_CARDS),
    PLUXEE(PaymentInstrumentType.CARD, ItemType.PLUXEE),
    SODEXO_CARD(PaymentInstrumentType.CARD, null),
    ECUADOR_BANK_CARD(PaymentInstrumentType.CARD, ItemType.ECUADOR_BANK_CARD),
    PRIROTRO(PaymentInstrumentType.CARD, ItemType.PRIROTRO),
    IDM(PaymentInstrumentType.CARD, null),
    IDM_PIN(PaymentInstrumentType.PIN, null),
    TOKEN(PaymentInstrumentType.TOKEN, null),
    DISBURSEMENT(PaymentInstrumentType.DISBURSEMENT, null),
    VERIFICATION(PaymentInstrumentType.VERIFICATION, null);

    override val code: String
        get() = name
}
