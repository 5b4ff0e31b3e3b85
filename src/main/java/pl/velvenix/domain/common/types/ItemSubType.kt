/*
 * The finer kinds an item can be; each constant carries no data.
 */
package pl.velvenix.domain.common.types

enum class ItemSubType {
    BANK_CARD,
    CARD,
    PIN,
    PLUXEE,
    SCOPECARD,
    SCOPECARD_LIGHT,
    SIMCARD,
    ECUADOR_BANK_CARD,
    PRIROTRO,
    VOUCHER
}
