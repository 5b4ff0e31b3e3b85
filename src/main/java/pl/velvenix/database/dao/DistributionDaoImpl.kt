package pl.velvenix.database.dao

import pl.velvenix.database.PIT2Database_Impl

/**
 * The DistributionDao of PIT2Database_Impl; it has no query yet (see DistributionDao).
 */
class DistributionDaoImpl(@JvmField val database: PIT2Database_Impl) : DistributionDao
