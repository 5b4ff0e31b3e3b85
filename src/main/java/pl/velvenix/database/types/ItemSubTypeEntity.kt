/*
 * The subtypes an item can have; all but CARD share a name with an ItemTypeEntity constant.
 */
package pl.velvenix.database.types

enum class ItemSubTypeEntity {
    BANK_CARD,
    CARD,
    PIN,
    PLUXEE,
    SCOPECARD,
    SCOPECARD_LIGHT,
    SIMCARD,
    ECUADOR_BANK_CARD,
    PRIROTRO,
    VOUCHER,
}
