package pl.velvenix.database.dao

import pl.velvenix.database.PIT2Database_Impl

/**
 * The TransactionDao of PIT2Database_Impl; it has no query yet (see TransactionDao).
 */
class ItemTypeDaoImpl(@JvmField val database: PIT2Database_Impl) : TransactionDao
