package pl.velvenix.database.types

/**
 * The order is the one UnitDao.toDbString relies on (ordinal 0 is MAIN ... 6 is PROCUREMENT).
 */
enum class UnitTypeEntity {
    MAIN,
    IT,
    PROGRAMME,
    FINANCE,
    CP,
    SUPPLY_CHAIN,
    PROCUREMENT,
}
