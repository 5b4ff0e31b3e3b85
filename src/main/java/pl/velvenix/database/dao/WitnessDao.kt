package pl.velvenix.database.dao

import app.distribution.model2.ReturnEntity

/**
 * Returns of items to an office (the return table).
 */
interface WitnessDao {
    suspend fun deleteAll()

    suspend fun getAll(): List<ReturnEntity>

    suspend fun insert(returnEntity: ReturnEntity): Long

    suspend fun insertAll(arrayList: ArrayList<ReturnEntity>)
}
