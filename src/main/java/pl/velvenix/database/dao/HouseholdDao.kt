package pl.velvenix.database.dao

/**
 * A DAO of PIT2Database. Nothing in the app queries it yet, so it declares no query; Room's
 * implementation is HouseholdDaoImpl.
 */
interface HouseholdDao
