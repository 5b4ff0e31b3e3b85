package pl.velvenix.database.dao

import app.distribution.model2.UnitEntity

/**
 * Cached units (the unit table): the internal ones and the CP unit.
 */
interface BeneficiaryDocumentDao {
    suspend fun deleteAll()

    suspend fun getCachedInternalUnits(): List<UnitEntity>

    suspend fun getCachedCPUnit(): UnitEntity

    suspend fun insertAll(arrayList: ArrayList<UnitEntity>)
}
