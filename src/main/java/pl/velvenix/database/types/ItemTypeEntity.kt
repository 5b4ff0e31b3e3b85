/*
 * The counter use cases map an ItemType to this enum with valueOf on its name, which throws if no
 * constant matches.
 */
package pl.velvenix.database.types

/**
 * Stored by name (see WitnessDaoImpl.toItemType).
 */
enum class ItemTypeEntity {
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
    PRIROTRO,
}
