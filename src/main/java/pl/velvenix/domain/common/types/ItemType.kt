package pl.velvenix.domain.common.types

import kotlinx.serialization.Serializable

/**
 * The kind of items a session works with. The session stores it by name and reads it back with
 * valueOf.
 */
@Serializable
enum class ItemType {
    BANK_CARD,
    BANK_CARDS_AND_PINS,
    ECUADOR_BANK_CARD,
    PIN,
    PLUXEE,
    SCOPECARD,
    SCOPECARD_LIGHT,
    SIMCARD,
    VIBES_CARDS,
    VOUCHER,
    PRIROTRO
}
