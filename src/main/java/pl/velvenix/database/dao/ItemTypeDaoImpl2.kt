package pl.velvenix.database.dao

import pl.velvenix.database.PIT2Database_Impl

/**
 * The ItemTypeDao of PIT2Database_Impl; it has no query yet (see ItemTypeDao).
 */
class ItemTypeDaoImpl2(@JvmField val database: PIT2Database_Impl) : ItemTypeDao
