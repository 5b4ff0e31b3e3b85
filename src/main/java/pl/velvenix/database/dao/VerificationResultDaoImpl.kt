package pl.velvenix.database.dao

import pl.velvenix.database.PIT2Database_Impl

/**
 * The VerificationResultDao of PIT2Database_Impl; it has no query yet (see VerificationResultDao).
 */
class VerificationResultDaoImpl(@JvmField val database: PIT2Database_Impl) : VerificationResultDao
