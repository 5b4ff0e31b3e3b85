package pl.velvenix.database.dao

import pl.velvenix.database.PIT2Database_Impl

/**
 * The HouseholdDao of PIT2Database_Impl; it has no query yet (see HouseholdDao).
 */
class HouseholdDaoImpl(@JvmField val database: PIT2Database_Impl) : HouseholdDao
